package androidx.recyclerview;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int fastScrollEnabled = 2130969039;
        public static int fastScrollHorizontalThumbDrawable = 2130969040;
        public static int fastScrollHorizontalTrackDrawable = 2130969041;
        public static int fastScrollVerticalThumbDrawable = 2130969042;
        public static int fastScrollVerticalTrackDrawable = 2130969043;
        public static int layoutManager = 2130969198;
        public static int recyclerViewStyle = 2130969508;
        public static int reverseLayout = 2130969520;
        public static int spanCount = 2130969594;
        public static int stackFromEnd = 2130969601;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165365;
        public static int fastscroll_margin = 2131165366;
        public static int fastscroll_minimum_range = 2131165367;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165376;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165377;
        public static int item_touch_helper_swipe_escape_velocity = 2131165378;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131362166;

        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969198, 2130969520, 2130969594, 2130969601};

        private styleable() {
        }
    }
}

package androidx.databinding;

/**
 * Written by hand in the shape the data-binding compiler gives it (the build does not run that
 * compiler): the app's binding adapters are all static (twilio/ui/BindingAdapters.kt), so the
 * component that would hand out adapter instances has no members.
 */
public interface DataBindingComponent {
}

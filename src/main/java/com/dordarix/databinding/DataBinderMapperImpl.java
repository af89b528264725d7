/*
 * Turns a layout resource id plus its inflated root view into the matching binding, and maps root
 * tags back to layout ids and variable ids to names. getDataBinder first converts the R.layout id
 * to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's tag before
 * building the binding. collectDependencies hands the base adapters' mapper to the merged mapper.
 */
package com.dordarix.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dordarix.R;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Written by hand in the shape the data-binding compiler gives the app's mapper: the two
 * data-binding row layouts, found by their root tag "layout/<name>_0", and the variable ids
 * (1 memberInfo, 2 message).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ROWMESSAGEITEMINCOMING = 1;

  private static final int LAYOUT_ROWMESSAGEITEMOUTGOING = 2;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these two.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_message_item_incoming, LAYOUT_ROWMESSAGEITEMINCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_message_item_outgoing, LAYOUT_ROWMESSAGEITEMOUTGOING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag was not inflated as a data-binding layout, so no binding can be built
      // for it.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ROWMESSAGEITEMINCOMING: {
          // Any other tag, for example the outgoing row's tag under the incoming layout id, throws
          // with the tag it received instead of binding the wrong views.
          if ("layout/row_message_item_incoming_0".equals(tag)) {
            return new RowMessageItemIncomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_message_item_incoming is invalid. Received: " + tag);
        }
        case LAYOUT_ROWMESSAGEITEMOUTGOING: {
          if ("layout/row_message_item_outgoing_0".equals(tag)) {
            return new RowMessageItemOutgoingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_message_item_outgoing is invalid. Received: " + tag);
        }
      }
    }
    // Null for any other layout id, which tells the caller this mapper has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Several roots are passed only for <merge> layouts, so every call returns null.
    if (views == null || views.length == 0) {
      return null;
    }
    // Neither layout has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0 rather than unboxing a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is reserved for "_all", the id used when every property of the bound object changes.
      sKeys.put(0, "_all");
      sKeys.put(1, "memberInfo");
      sKeys.put(2, "message");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/row_message_item_incoming_0", R.layout.row_message_item_incoming);
      sKeys.put("layout/row_message_item_outgoing_0", R.layout.row_message_item_outgoing);
    }
  }
}

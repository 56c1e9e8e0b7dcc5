/*
 * Resolves data-binding objects for this module's five layouts. A layout resource id is first
 * mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 5. The root view's tag
 * string is then checked before the matching binding class is built. getLayoutId runs the reverse
 * path, from tag string to resource id. Layouts outside this module are left to the mappers
 * returned by collectDependencies, and convertBrIdToString turns binding variable ids into names.
 */
package com.wy.gxyibaoapplication;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.CertifyEditBindingImpl;
import binding.CertifyRegisterBindingImpl;
import binding.ImageClickBindingImpl;
import binding.TitleTextBindingImpl;
import binding.WelcomeBindingImpl;

import com.beltadex.guigangyibao.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean "not one of ours" in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYRULES = 1;

    private static final int LAYOUT_ACTIVITYSUPPLEMENTACCOUNTINFO = 2;

    private static final int LAYOUT_ACTIVITYWELLCOMEGUIDE = 3;

    private static final int LAYOUT_ACTIVITYZFBCERTIFY = 4;

    private static final int LAYOUT_ITEMWELLCOMEGUIDE = 5;

    /**
     * Maps R.layout ids to the local indices above and is sized for its five entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rules, LAYOUT_ACTIVITYRULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplement_account_info, LAYOUT_ACTIVITYSUPPLEMENTACCOUNTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wellcome_guide, LAYOUT_ACTIVITYWELLCOMEGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zfbcertify, LAYOUT_ACTIVITYZFBCERTIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wellcome_guide, LAYOUT_ITEMWELLCOMEGUIDE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_rules gives 1, so a view tagged "layout/activity_rules_0"
        // yields a TitleTextBindingImpl. An unknown layout id gives 0 and falls through to the
        // final null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag cannot be matched to a binding, so this
                // throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYRULES: {
                    if ("layout/activity_rules_0".equals(tag)) {
                        return new TitleTextBindingImpl(component, view);
                    }
                    // The layout is known but the tag string differs, and the exception carries
                    // the received tag for diagnosis.
                    throw new IllegalArgumentException("The tag for activity_rules is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSUPPLEMENTACCOUNTINFO: {
                    if ("layout/activity_supplement_account_info_0".equals(tag)) {
                        return new CertifyEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_supplement_account_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWELLCOMEGUIDE: {
                    if ("layout/activity_wellcome_guide_0".equals(tag)) {
                        return new WelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wellcome_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYZFBCERTIFY: {
                    if ("layout/activity_zfbcertify_0".equals(tag)) {
                        return new CertifyRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zfbcertify is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWELLCOMEGUIDE: {
                    if ("layout/item_wellcome_guide_0".equals(tag)) {
                        return new ImageClickBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wellcome_guide is invalid. Received: " + tag);
                }
            }
        }
        // Null means the layout is not one of the five handled here.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This is the multi-root variant, and the tag is read from the first view only.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed, so for any of the five layouts this method returns null once the
            // tag check passes, and it still throws if the first view has no tag.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Adds the base-adapters mapper and the lib_common mapper so that layouts outside this
        // module can still be resolved.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.beltadex.lib_common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from the table both give 0. For example,
        // "layout/activity_rules_0" maps back to R.layout.activity_rules.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for any id other than 0 or 1.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "clickListener");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Tag-to-resource table used by getLayoutId. Its keys are the same tag strings that
         * getDataBinder checks, so both must change together.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/activity_rules_0", R.layout.activity_rules);
            sKeys.put("layout/activity_supplement_account_info_0", R.layout.activity_supplement_account_info);
            sKeys.put("layout/activity_wellcome_guide_0", R.layout.activity_wellcome_guide);
            sKeys.put("layout/activity_zfbcertify_0", R.layout.activity_zfbcertify);
            sKeys.put("layout/item_wellcome_guide_0", R.layout.item_wellcome_guide);
        }
    }
}

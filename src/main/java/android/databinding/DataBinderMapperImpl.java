package android.databinding;

import android.view.View;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.ABindLoginNew;
import com.lanlaria.android.lanlaria.databinding.ABindMain;
import com.lanlaria.android.lanlaria.databinding.BindPhone;
import com.lanlaria.android.lanlaria.databinding.FBindBaseList;
import com.lanlaria.android.lanlaria.databinding.IndexBinding;
import com.lanlaria.android.lanlaria.databinding.MeetingRecyclerBinding;
import com.lanlaria.android.lanlaria.databinding.PdfAgreementBinding;
import com.lanlaria.android.lanlaria.databinding.RefreshIndexBinding;
import com.lanlaria.android.lanlaria.databinding.RemindListBinding;
import com.lanlaria.android.lanlaria.databinding.WelcomeLocationBinding;
import com.lanlaria.android.lanlaria.databinding.FragmentActivityCommunityBinding;
import com.lanlaria.android.lanlaria.databinding.ActivityIdCardJoinTeamSearchBinding;

/**
 * Maps each layout resource id to the binding class built for it, and each root view tag back to
 * its layout id. Both tables must list the same layouts, with the same tag string in each; a
 * layout added to one and not the other either goes unbound or gets rejected.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId matches no
   * case, so callers must handle a null result for layouts this mapper does not cover.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case label must be a compile-time constant, and no two labels may share a value. If
    // two R classes ever gave the same id to different layouts, this switch would stop compiling
    // rather than pick one at runtime.
    switch(layoutId) {
      // This id comes from the com.lanlaria.imcenter R class, while the binding class lives in the
      // base databinding package. Both this case and the matching entry in getLayoutId must use
      // the same R reference.
      case  com.lanlaria.imcenter.R.layout.activity_base_multi_refresh_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_base_multi_refresh_list_0".equals(tag)) {
          return new com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_multi_refresh_list is invalid. Received: " + tag);
      }
      case  R.layout.activity_bind_phone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new BindPhone(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  R.layout.activity_face_protocol: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_face_protocol_0".equals(tag)) {
          return new PdfAgreementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_protocol is invalid. Received: " + tag);
      }
      case  R.layout.activity_id_card_join_team_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_id_card_join_team_search_0".equals(tag)) {
          return new ActivityIdCardJoinTeamSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_card_join_team_search is invalid. Received: " + tag);
      }
      case  R.layout.activity_login_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_code_0".equals(tag)) {
          return new ABindLoginNew(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
      }
      case  R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ABindMain(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  com.lanlaria.imcenter.R.layout.empty_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/empty_view_0".equals(tag)) {
          return new com.lanlaria.android.lanlaria.base.databinding.EmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
      }
      case  R.layout.fragment_activity_community: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_activity_community_0".equals(tag)) {
          return new FragmentActivityCommunityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_community is invalid. Received: " + tag);
      }
      case  R.layout.fragment_base_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_base_list_0".equals(tag)) {
          return new FBindBaseList(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_list is invalid. Received: " + tag);
      }
      case  com.lanlaria.imcenter.R.layout.fragment_base_multi_refresh_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_base_multi_refresh_list_0".equals(tag)) {
          return new com.lanlaria.android.lanlaria.base.databinding.FragmentBaseMultiRefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_multi_refresh_list is invalid. Received: " + tag);
      }
      case  R.layout.fragment_index: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_index_0".equals(tag)) {
          return new IndexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
      }
      case  R.layout.fragment_new_friend_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_new_friend_list_0".equals(tag)) {
          return new RemindListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_friend_list is invalid. Received: " + tag);
      }
      case  R.layout.fragment_welfare: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_welfare_0".equals(tag)) {
          return new RefreshIndexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
      }
      case  R.layout.include_index_head: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/include_index_head_0".equals(tag)) {
          return new WelcomeLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_index_head is invalid. Received: " + tag);
      }
      case  R.layout.include_index_tools: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/include_index_tools_0".equals(tag)) {
          return new MeetingRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_index_tools is invalid. Received: " + tag);
      }
      case  com.lanlaria.imcenter.R.layout.margin_top_empty_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/margin_top_empty_view_0".equals(tag)) {
          return new com.lanlaria.android.lanlaria.base.databinding.MarginTopEmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for margin_top_empty_view is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_string_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_string_title_0".equals(tag)) {
          return new com.lanlaria.android.lanlaria.databinding.ViewBinderStringTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_string_title is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases above. Null here signals "not handled
    // by this mapper" rather than an error.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout id. Each returned id must equal the case
   * label that getDataBinder uses for the same tag, or a lookup followed by binding will reach the
   * wrong case or fall through.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than throwing. Switching on a null String would throw
    // NullPointerException, so this guard must stay ahead of the switch.
    if (tag == null) {
      return 0;
    }
    // The String switch matches on exact contents, so tags are case-sensitive and must include the
    // "layout/" prefix and the "_0" suffix.
    switch(tag) {
      case "layout/activity_base_multi_refresh_list_0": {
        return com.lanlaria.imcenter.R.layout.activity_base_multi_refresh_list;
      }
      case "layout/activity_bind_phone_0": {
        return R.layout.activity_bind_phone;
      }
      case "layout/activity_face_protocol_0": {
        return R.layout.activity_face_protocol;
      }
      case "layout/activity_id_card_join_team_search_0": {
        return R.layout.activity_id_card_join_team_search;
      }
      case "layout/activity_login_code_0": {
        return R.layout.activity_login_code;
      }
      case "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case "layout/empty_view_0": {
        return com.lanlaria.imcenter.R.layout.empty_view;
      }
      case "layout/fragment_activity_community_0": {
        return R.layout.fragment_activity_community;
      }
      case "layout/fragment_base_list_0": {
        return R.layout.fragment_base_list;
      }
      case "layout/fragment_base_multi_refresh_list_0": {
        return com.lanlaria.imcenter.R.layout.fragment_base_multi_refresh_list;
      }
      case "layout/fragment_index_0": {
        return R.layout.fragment_index;
      }
      case "layout/fragment_new_friend_list_0": {
        return R.layout.fragment_new_friend_list;
      }
      case "layout/fragment_welfare_0": {
        return R.layout.fragment_welfare;
      }
      case "layout/include_index_head_0": {
        return R.layout.include_index_head;
      }
      case "layout/include_index_tools_0": {
        return R.layout.include_index_tools;
      }
      case "layout/margin_top_empty_view_0": {
        return com.lanlaria.imcenter.R.layout.margin_top_empty_view;
      }
      case "layout/view_binder_string_title_0": {
        return R.layout.view_binder_string_title;
      }
    }
    // Unknown tags also return 0, the same value as a null tag, so callers cannot tell the two
    // cases apart.
    return 0;
  }

  /**
   * Converts a numeric BR id into its field name by indexing InnerBrLookup.sKeys. For example, id
   * 0 gives "_all" and id 4 gives "money".
   */
  @Override
  public String convertBrIdToString(int id) {
    // Ids below 0 or at the array length or above return null instead of throwing
    // ArrayIndexOutOfBoundsException. With five keys, id 5 and id -1 both return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The overload for a group of root views always returns null, so no layout in this mapper is
   * bound through a views array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Holds the BR field names, indexed by numeric id.
   */
  private static class InnerBrLookup {
    /**
     * The array position of each name is its id, so the entries must not be reordered, and new
     * names must keep the order their ids follow. Index 0 holds "_all", which sits ahead of the
     * sorted field names.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"account"
      ,"data"
      ,"entity"
      ,"money"};
  }
}

/*
 * Maps between three kinds of key for the data binding base class DataBinderMapper: int layout
 * ids, view tag strings and small integer ids with names. getDataBinder takes a layout id, checks
 * that the single root view carries the one tag string paired with that id, and constructs the
 * matching binding class. getLayoutId runs the same pairing backwards, from tag string to layout
 * id, and convertBrIdToString reads a name from a five-entry table. The class has no fields, so
 * the methods share only the constants written into their switches and can be called in any order.
 * The id-to-tag pairs in getDataBinder must stay identical to the tag-to-id pairs in getLayoutId,
 * because a tag turned into an id must lead back to the case that accepts that same tag.
 */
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
import com.lanlaria.android.lanlaria.databinding.ActivityIdCardFirstBinding;
import com.lanlaria.android.lanlaria.databinding.ActivityIdCardJoinTeamSearchBinding;
import com.lanlaria.android.lanlaria.databinding.ActivityMyTeamBinding;
import com.lanlaria.android.lanlaria.databinding.AgreementBinding;


/**
 * Package-private, so only code inside android.databinding can name this class directly. It has no
 * fields, so no call leaves anything behind that a later call could see. Each lookup method relies
 * only on its own constant table. getDataBinder and getLayoutId must list the same layouts, with
 * the same tags and the same R classes, to agree with each other.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Does no work. There is no set-up step and no cached data, so a fresh instance answers exactly
   * like one that has already served many lookups.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single root view. The int layoutId picks a case, the view's tag must
   * then equal the one string paired with that id, and a new binding is constructed from
   * bindingComponent and view, both passed on unchanged and never read here. Nothing is cached, so
   * two calls with the same view return two distinct objects. An id that no case lists falls
   * through to null rather than throwing. A listed id whose view has a missing or wrong tag always
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A Java switch needs every case label to be a constant expression with a distinct value. Each
    // R.layout field named here must therefore be a compile-time constant, and no two of them may
    // hold the same number, whichever of the several R classes they come from. Such a clash stops
    // this file compiling; it cannot silently pick the wrong binding at run time. The order of the
    // cases has no effect on which one is taken.
    switch(layoutId) {
      // Every case in this switch repeats the same three steps: read the tag once, reject a null
      // tag, then accept only one exact string made of "layout/", the layout name and "_0". Trace
      // for this case: a view tagged "layout/activity_base_fragment_0" passes both checks and
      // yields a new ABindBaseFragmentActivity. The same view tagged "layout/activity_main_0"
      // passes the null check, fails the comparison and throws IllegalArgumentException.
      case  R.layout.activity_base_fragment: {
        // The tag is read once into a final local, so the null check, the comparison and the error
        // message all see the same object. A null view fails here with NullPointerException from
        // getTag, before either check below runs.
        final Object tag = view.getTag();
        // A missing tag raises a plain RuntimeException, while a wrong tag raises
        // IllegalArgumentException, which is a subclass of RuntimeException. A caller that catches
        // only IllegalArgumentException therefore sees wrong tags but not absent ones; catching
        // RuntimeException covers both.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Calling equals on the literal rather than on the tag means the tag's type never matters.
        // A tag that is an Integer or any other non-String object simply compares unequal and
        // reaches the throw below, with no ClassCastException. The match is exact and
        // case-sensitive, so "Layout/activity_base_fragment_0", a trailing space or a different
        // suffix such as "_1" all fail.
        if ("layout/activity_base_fragment_0".equals(tag)) {
          // Written fully qualified because this class is not among the imports at the top. The
          // imports cover only some classes of the app's databinding package, and either form
          // builds the same class.
          return new com.lanlaria.android.lanlaria.databinding.ABindBaseFragmentActivity(bindingComponent, view);
        }
        // Reached only when the tag is non-null but differs from the expected string. The
        // concatenation turns the tag into text with its toString, so the message shows what the
        // view really carried. For example, a view tagged "layout/toolbar_0" passed with this id
        // gives a message ending in "Received: layout/toolbar_0". That points at a mismatched id
        // and view rather than at a missing tag.
        throw new IllegalArgumentException("The tag for activity_base_fragment is invalid. Received: " + tag);
      }
      // This id comes from the com.lanlaria.imcenter R class, while the binding class lives in the
      // base databinding package. Both this case and the matching entry in getLayoutId must use
      // the same R reference.
      case  com.lanlaria.imcenter.R.layout.activity_base_multi_refresh_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_base_multi_refresh_list_0".equals(tag)) {
          // The returned class lives in the base databinding package, which the imports do not
          // cover, hence the full name. Its id comes from the imcenter R class. Changing which R
          // supplies the id here without the same change in getLayoutId breaks the tag-to-binding
          // round trip for this layout.
          return new com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_multi_refresh_list is invalid. Received: " + tag);
      }
      // BindPhone is imported, so its short name is used. A class with the same simple name from
      // another package would have to be written fully qualified to avoid a clash with this
      // import. Only "layout/activity_bind_phone_0" is accepted; any other non-null tag is
      // rejected, and the value received appears in the message.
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
      case  R.layout.activity_coupon_use_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_coupon_use_info_0".equals(tag)) {
          // The binding class name does not follow the layout name, so the only link between
          // activity_coupon_use_info and TitleTipBinding is this case and its twin in getLayoutId.
          // Renaming the layout changes both the R field and the expected tag string. Case label,
          // tag literal and getLayoutId entry must then change together.
          return new com.lanlaria.android.lanlaria.databinding.TitleTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_use_info is invalid. Received: " + tag);
      }
      case  R.layout.activity_coupon_verify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_coupon_verify_0".equals(tag)) {
          // PrintRemarkBinding is returned for the activity_coupon_verify id and for no other. A
          // view inflated from a different layout cannot get this class through this mapper, even
          // if the caller passes this id, because its tag would not match.
          return new com.lanlaria.android.lanlaria.databinding.PrintRemarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_verify is invalid. Received: " + tag);
      }
      case  R.layout.activity_coupon_verify_success: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_coupon_verify_success_0".equals(tag)) {
          // Each of the three coupon layouts maps to its own class: activity_coupon_use_info to
          // TitleTipBinding, activity_coupon_verify to PrintRemarkBinding and
          // activity_coupon_verify_success to PrintStatusBinding. Similar layout names imply
          // nothing about the class chosen; only these cases decide it.
          return new com.lanlaria.android.lanlaria.databinding.PrintStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_verify_success is invalid. Received: " + tag);
      }
      case  R.layout.activity_exchange_success: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_exchange_success_0".equals(tag)) {
          // TitleGoBinding is built only when the tag is exactly
          // "layout/activity_exchange_success_0". getLayoutId returns
          // R.layout.activity_exchange_success for that same string, so a lookup by tag followed
          // by this call lands here.
          return new com.lanlaria.android.lanlaria.databinding.TitleGoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_success is invalid. Received: " + tag);
      }
      case  R.layout.activity_face_auth_multi_refresh_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_face_auth_multi_refresh_list_0".equals(tag)) {
          // This multi-refresh layout reads its id from the imported R.
          // activity_base_multi_refresh_list, earlier in this switch, reads its id from the
          // imcenter R class. The similar names say nothing about which R class a case uses.
          return new com.lanlaria.android.lanlaria.databinding.PrintListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_auth_multi_refresh_list is invalid. Received: " + tag);
      }
      case  R.layout.activity_face_protocol: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_face_protocol_0".equals(tag)) {
          // PdfAgreementBinding is one of the imported classes. The expected tag is
          // "layout/activity_face_protocol_0", and a view carrying the tag of any other layout is
          // rejected here.
          return new PdfAgreementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_protocol is invalid. Received: " + tag);
      }
      case  R.layout.activity_id_card_first: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_id_card_first_0".equals(tag)) {
          // ActivityIdCardFirstBinding and ActivityIdCardJoinTeamSearchBinding, in the next case,
          // are imported and match their layout names word for word, unlike most classes built in
          // this switch.
          return new ActivityIdCardFirstBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_card_first is invalid. Received: " + tag);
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
      case  R.layout.activity_invitation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_invitation_0".equals(tag)) {
          // activity_invitation comes before activity_id_card_pact, here and in getLayoutId, out
          // of alphabetical order. A switch jumps straight to the matching label, so the order
          // does not change the result.
          return new com.lanlaria.android.lanlaria.databinding.InvitationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
      }
      case  R.layout.activity_id_card_pact: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_id_card_pact_0".equals(tag)) {
          // AgreementBinding is imported and returned only for activity_id_card_pact. The pay
          // layout of the time module, further down, builds a different class,
          // AgreementPageBinding, from the mixpacetime package.
          return new AgreementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_card_pact is invalid. Received: " + tag);
      }
      case  R.layout.activity_login_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_code_0".equals(tag)) {
          // The tag checked is built from the layout name, not from the class name. Renaming
          // ABindLoginNew would touch only this constructor call and its import. Renaming the
          // layout would touch the case label, the literal and the getLayoutId entry.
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
          // Round trip for this layout: getLayoutId("layout/activity_main_0") returns
          // R.layout.activity_main. Passing that id here with a view tagged
          // "layout/activity_main_0" reaches this line and returns a new ABindMain.
          return new ABindMain(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_my_team: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_team_0".equals(tag)) {
          // ActivityMyTeamBinding is imported. The team screens further down take their classes
          // from the teamcenter databinding package instead, so the two groups are unrelated
          // classes.
          return new ActivityMyTeamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_team is invalid. Received: " + tag);
      }
      case  R.layout.activity_point_exchange_good_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_point_exchange_good_detail_0".equals(tag)) {
          // Each of the three point_exchange screens has its own class in the app databinding
          // package. view_binder_point_exchange, further down, maps to yet another class,
          // PointExchangeBinding.
          return new com.lanlaria.android.lanlaria.databinding.PointExchangeGoodDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_exchange_good_detail is invalid. Received: " + tag);
      }
      case  R.layout.activity_point_exchange_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_point_exchange_list_0".equals(tag)) {
          // A view tagged "layout/activity_point_exchange_good_detail_0" but passed with this list
          // id fails the comparison. The message then names activity_point_exchange_list and shows
          // the good_detail tag that was received.
          return new com.lanlaria.android.lanlaria.databinding.PointExchangeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_exchange_list is invalid. Received: " + tag);
      }
      case  R.layout.activity_point_exchange_success: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_point_exchange_success_0".equals(tag)) {
          // As with the other cases, a new PointExchangeSuccessBinding is built on each call;
          // nothing ties it to bindings built earlier for the same view.
          return new com.lanlaria.android.lanlaria.databinding.PointExchangeSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_exchange_success is invalid. Received: " + tag);
      }
      case  R.layout.activity_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_set_0".equals(tag)) {
          // SetBinding is in the app databinding package and is not imported, so the full name is
          // required here.
          return new com.lanlaria.android.lanlaria.databinding.SetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
      }
      case  R.layout.activity_space: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_space_0".equals(tag)) {
          // ActivitySpaceBinding belongs to activity_space. The item layout adapter_space_list
          // builds AdapterSpaceListBinding, and the time module's space layouts build classes from
          // the mixpacetime package.
          return new com.lanlaria.android.lanlaria.databinding.ActivitySpaceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_space is invalid. Received: " + tag);
      }
      case  R.layout.activity_visitor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_visitor_0".equals(tag)) {
          return new com.lanlaria.android.lanlaria.databinding.ActivityVisitorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitor is invalid. Received: " + tag);
      }
      case  R.layout.activity_visitor_access_auth_lock: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_visitor_access_auth_lock_0".equals(tag)) {
          // Whether a class is imported or written fully qualified, as
          // VisitorAccessAuthLockBinding is, changes nothing at run time; both forms name the same
          // class.
          return new com.lanlaria.android.lanlaria.databinding.VisitorAccessAuthLockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitor_access_auth_lock is invalid. Received: " + tag);
      }
      case  R.layout.activity_printe_pay_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_printe_pay_detail_0".equals(tag)) {
          // The layout is spelled activity_printe_pay_detail in the case label, the tag literal
          // and getLayoutId. All three must keep that exact spelling, because the literal compared
          // here has to equal the tag string character for character.
          return new com.lanlaria.android.lanlaria.databinding.ABindPrintPayDetail(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_printe_pay_detail is invalid. Received: " + tag);
      }
      case  R.layout.activity_product_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_product_detail_0".equals(tag)) {
          // ConstraintLayoutBinding is the class this mapper builds for activity_product_detail.
          // This case and its getLayoutId twin are the only places in the mapper that link the
          // two.
          return new com.lanlaria.android.lanlaria.databinding.ConstraintLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  R.layout.adapter_benefit_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/adapter_benefit_item_0".equals(tag)) {
          // adapter_benefit_item builds PointCardBinding. The similarly named
          // view_binder_benefit_item and view_binder_benefit build PointTaskItemBinding and
          // MyBenefitItemBinding.
          return new com.lanlaria.android.lanlaria.databinding.PointCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_benefit_item is invalid. Received: " + tag);
      }
      case  R.layout.adapter_space_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/adapter_space_list_0".equals(tag)) {
          // Item layouts such as adapter_space_list go through the same steps as whole screens:
          // one root view, one tag, one new binding per call. A caller binding many row views gets
          // a separate object for each.
          return new com.lanlaria.android.lanlaria.databinding.AdapterSpaceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_space_list is invalid. Received: " + tag);
      }
      case  R.layout.adapter_join_team_list_white: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/adapter_join_team_list_white_0".equals(tag)) {
          // adapter_join_team_list_white uses the imported R and the app databinding package, like
          // the other adapter_ layouts in this switch.
          return new com.lanlaria.android.lanlaria.databinding.AdapterJoinTeamListWhiteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_join_team_list_white is invalid. Received: " + tag);
      }
      case  com.lanlaria.imcenter.R.layout.empty_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/empty_view_0".equals(tag)) {
          // Reads its id from the imcenter R class and returns a class from the base databinding
          // package. getLayoutId returns the same imcenter constant for "layout/empty_view_0". If
          // the two disagreed, an id found from the tag would either miss this case and return
          // null, or hit another case and throw.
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
          // FragmentActivityCommunityBinding is imported and named after its layout,
          // fragment_activity_community.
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
          // fragment_base_list uses the imported R and the imported FBindBaseList.
          // fragment_base_multi_refresh_list, in the next case, takes its id from the imcenter R
          // class and its class from the base package.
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
          // Its class sits in the base databinding package with the other multi-refresh and
          // empty-view bindings. The id comes from the imcenter R class, matching the getLayoutId
          // entry for "layout/fragment_base_multi_refresh_list_0".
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
          // fragment_index builds IndexBinding. include_index_head and include_index_tools,
          // further down, build WelcomeLocationBinding and MeetingRecyclerBinding, so the three
          // index layouts give three unrelated classes.
          return new IndexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
      }
      case  R.layout.fragment_mine: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_mine_0".equals(tag)) {
          return new com.lanlaria.android.lanlaria.databinding.MineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  R.layout.fragment_new_friend_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_new_friend_list_0".equals(tag)) {
          // fragment_new_friend_list builds the imported RemindListBinding. The class name does
          // not follow the layout name, so a search by layout name alone will not lead to this
          // class.
          return new RemindListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_friend_list is invalid. Received: " + tag);
      }
      case  R.layout.fragment_scan_open_door: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_scan_open_door_0".equals(tag)) {
          // The id comes from the imported R, but the class comes from the opendoorcenter
          // databinding package. The package a binding lives in does not decide which R class
          // supplies its id.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.FragmentScanOpenDoorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_open_door is invalid. Received: " + tag);
      }
      case  R.layout.fragment_welfare: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_welfare_0".equals(tag)) {
          // fragment_welfare builds RefreshIndexBinding, which is imported at the top of the file.
          return new RefreshIndexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
      }
      case  R.layout.im_activity_alice_talk: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/im_activity_alice_talk_0".equals(tag)) {
          // The im_ layouts read their ids from the imported R, except
          // im_message_item_view_binder, which reads its id from the imcenter R class. All of them
          // build classes from the imcenter databinding package.
          return new com.lanlaria.imcenter.databinding.AliceTalkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for im_activity_alice_talk is invalid. Received: " + tag);
      }
      case  R.layout.im_activity_community_manager: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/im_activity_community_manager_0".equals(tag)) {
          // CommunityContactBinding is built for im_activity_community_manager. The item layout
          // im_community_manager_item_view_binder, in the next case, builds
          // CommunityManagerBinding.
          return new com.lanlaria.imcenter.databinding.CommunityContactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for im_activity_community_manager is invalid. Received: " + tag);
      }
      case  R.layout.im_community_manager_item_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/im_community_manager_item_view_binder_0".equals(tag)) {
          // Screen and item layouts get separate classes: this item layout builds
          // CommunityManagerBinding, while the screen above builds CommunityContactBinding.
          return new com.lanlaria.imcenter.databinding.CommunityManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for im_community_manager_item_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.im_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/im_fragment_0".equals(tag)) {
          // im_fragment builds ImMessageListBinding. The tag to match is the short
          // "layout/im_fragment_0".
          return new com.lanlaria.imcenter.databinding.ImMessageListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for im_fragment is invalid. Received: " + tag);
      }
      case  com.lanlaria.imcenter.R.layout.im_message_item_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/im_message_item_view_binder_0".equals(tag)) {
          // This is the only im_ case whose id comes from the imcenter R class. Its getLayoutId
          // entry reads the same class, which keeps the round trip for
          // "layout/im_message_item_view_binder_0" intact.
          return new com.lanlaria.imcenter.databinding.ImMessageItemBinderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for im_message_item_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.im_notify_item_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/im_notify_item_view_binder_0".equals(tag)) {
          // im_notify_item_view_binder builds SystemMessageItemBinding from the imcenter
          // databinding package.
          return new com.lanlaria.imcenter.databinding.SystemMessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for im_notify_item_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.im_recent_contact_item_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/im_recent_contact_item_view_binder_0".equals(tag)) {
          // im_recent_contact_item_view_binder builds MessageItemBinding, a different class from
          // ImMessageItemBinderBinding two cases above.
          return new com.lanlaria.imcenter.databinding.MessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for im_recent_contact_item_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.include_index_head: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/include_index_head_0".equals(tag)) {
          // include_index_head builds the imported WelcomeLocationBinding. Include layouts follow
          // the same tag rule as screens, so the included root must carry
          // "layout/include_index_head_0".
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
          // include_index_tools builds the imported MeetingRecyclerBinding, a class of the app
          // databinding package, not of the meetingcenter package.
          return new MeetingRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_index_tools is invalid. Received: " + tag);
      }
      case  R.layout.include_mine_tools: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/include_mine_tools_0".equals(tag)) {
          // include_mine_tools builds MeetingFrameBinding, also from the app databinding package,
          // written fully qualified because it is not imported.
          return new com.lanlaria.android.lanlaria.databinding.MeetingFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_mine_tools is invalid. Received: " + tag);
      }
      case  R.layout.item_coupon_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_coupon_view_binder_0".equals(tag)) {
          // CouponViewBinding is built for item_coupon_view_binder. The order module's coupon
          // item, order_coupon_item_view_binder, builds CouponItemBinding from another package.
          return new com.lanlaria.android.lanlaria.databinding.CouponViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_view_binder is invalid. Received: " + tag);
      }
      case  com.lanlaria.imcenter.R.layout.margin_top_empty_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/margin_top_empty_view_0".equals(tag)) {
          // One of five cases that pair an id from the imcenter R class with a class from the base
          // databinding package. The others are activity_base_multi_refresh_list, empty_view,
          // fragment_base_multi_refresh_list and view_binder_friend_title.
          return new com.lanlaria.android.lanlaria.base.databinding.MarginTopEmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for margin_top_empty_view is invalid. Received: " + tag);
      }
      case  R.layout.meeting_activity_meeting_room_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/meeting_activity_meeting_room_detail_0".equals(tag)) {
          // Of the five meeting_ layouts in this switch, three read their ids from the imported R,
          // while meeting_include_meeting_room_sift and meeting_activity_minutes read theirs from
          // the meetingcenter R class. All five build classes from the meetingcenter databinding
          // package.
          return new com.lanlaria.meetingcenter.databinding.MeetingRoomDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for meeting_activity_meeting_room_detail is invalid. Received: " + tag);
      }
      case  R.layout.meeting_activity_meeting_room_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/meeting_activity_meeting_room_list_0".equals(tag)) {
          // The room list screen builds MeetingSiftBinding. The sift include in the next case
          // builds MeetingRoomSiftBinding, so screen and include stay separate classes.
          return new com.lanlaria.meetingcenter.databinding.MeetingSiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for meeting_activity_meeting_room_list is invalid. Received: " + tag);
      }
      // The layout id is taken from com.lanlaria.meetingcenter.R, and its tag entry in getLayoutId
      // uses the same reference.
      case  com.lanlaria.meetingcenter.R.layout.meeting_include_meeting_room_sift: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/meeting_include_meeting_room_sift_0".equals(tag)) {
          // The tag check is the same whichever R class supplies the id: only
          // "layout/meeting_include_meeting_room_sift_0" is accepted.
          return new com.lanlaria.meetingcenter.databinding.MeetingRoomSiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for meeting_include_meeting_room_sift is invalid. Received: " + tag);
      }
      case  R.layout.meeting_meeting_room_item_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/meeting_meeting_room_item_view_binder_0".equals(tag)) {
          // meeting_meeting_room_item_view_binder uses the imported R. The word meeting appears
          // twice in the layout name, and the tag literal and the getLayoutId entry repeat it the
          // same way.
          return new com.lanlaria.meetingcenter.databinding.MeetingRoomItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for meeting_meeting_room_item_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_apply2_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_apply2_activity_0".equals(tag)) {
          // apply2 and apply are separate layouts with separate tags. A view from one cannot be
          // bound using the other's id, because each case compares against its own literal; here
          // JoinFormBinding, in the next case FormBinding.
          return new com.lanlaria.mixpacetime.databinding.JoinFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_apply2_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_apply_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_apply_activity_0".equals(tag)) {
          // FormBinding belongs to lanlaria_time_apply_activity. Its tag
          // "layout/lanlaria_time_apply_activity_0" differs from the apply2 tag only by the digit,
          // and equals still tells them apart.
          return new com.lanlaria.mixpacetime.databinding.FormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_apply_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_apply_face_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_apply_face_list_item_0".equals(tag)) {
          // FaceItemBinding is built for the face list item of the apply flow, from the
          // mixpacetime databinding package.
          return new com.lanlaria.mixpacetime.databinding.FaceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_apply_face_list_item is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_apply_label_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_apply_label_activity_0".equals(tag)) {
          // lanlaria_time_apply_label_activity builds TimeDetailBinding. The class name does not
          // follow the layout name.
          return new com.lanlaria.mixpacetime.databinding.TimeDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_apply_label_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_auth_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_auth_fragment_0".equals(tag)) {
          // The auth fragment builds TimeHomeBinding, while lanlaria_time_no_auth_fragment builds
          // TimeMainBinding. The two tags differ only in the no_ part and are never confused,
          // since the comparison is exact.
          return new com.lanlaria.mixpacetime.databinding.TimeHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_auth_fragment is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_content_detail_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_content_detail_activity_0".equals(tag)) {
          // lanlaria_time_content_detail_activity builds NewsDetailBinding from the mixpacetime
          // package.
          return new com.lanlaria.mixpacetime.databinding.NewsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_content_detail_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_content_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_content_view_binder_0".equals(tag)) {
          // TeamActivityItemBinding comes from the mixpacetime package, not from the teamcenter
          // package, despite its name.
          return new com.lanlaria.mixpacetime.databinding.TeamActivityItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_content_view_binder is invalid. Received: " + tag);
      }
      // This and the other com.lanlaria.mixpacetime.R cases must stay paired with the tag entries
      // in getLayoutId that read the same class.
      case  com.lanlaria.mixpacetime.R.layout.lanlaria_time_course_detail_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_course_detail_activity_0".equals(tag)) {
          // The next layout, lanlaria_time_course_order_detail_activity, reads its id from the
          // imported R, so neighbouring layouts of the same feature do not share an R class.
          return new com.lanlaria.mixpacetime.databinding.CourseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_course_detail_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_course_order_detail_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_course_order_detail_activity_0".equals(tag)) {
          // CourseOrderBinding is built here. This id comes from the imported R, while both course
          // layouts around it use the mixpacetime R class.
          return new com.lanlaria.mixpacetime.databinding.CourseOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_course_order_detail_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.mixpacetime.R.layout.lanlaria_time_course_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_course_view_binder_0".equals(tag)) {
          // Like course_detail, this id comes from the mixpacetime R class, and getLayoutId
          // returns the same constant for "layout/lanlaria_time_course_view_binder_0".
          return new com.lanlaria.mixpacetime.databinding.CourseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_course_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_edit_user_info_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_edit_user_info_activity_0".equals(tag)) {
          // lanlaria_time_edit_user_info_activity builds ProfileEditBinding. The circle module has
          // its own edit-user-info screen, which builds CircleEditUserInfoActivityBinding.
          return new com.lanlaria.mixpacetime.databinding.ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_edit_user_info_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_enter_for_edit_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_enter_for_edit_activity_0".equals(tag)) {
          // ReasonFormBinding is built for lanlaria_time_enter_for_edit_activity.
          return new com.lanlaria.mixpacetime.databinding.ReasonFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_enter_for_edit_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_gallery_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_gallery_activity_0".equals(tag)) {
          // The gallery screen builds GalleryDetailBinding. The gallery item layout in the next
          // case builds SingleImageBinding.
          return new com.lanlaria.mixpacetime.databinding.GalleryDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_gallery_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_gallery_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_gallery_view_binder_0".equals(tag)) {
          // SingleImageBinding belongs only to lanlaria_time_gallery_view_binder.
          return new com.lanlaria.mixpacetime.databinding.SingleImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_gallery_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_home_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_home_activity_0".equals(tag)) {
          // lanlaria_time_home_activity builds FrameRefreshBinding. The time module's auth
          // fragment uses TimeHomeBinding instead, so the name "home" does not mark one class.
          return new com.lanlaria.mixpacetime.databinding.FrameRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_home_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.mixpacetime.R.layout.lanlaria_time_include_user_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_include_user_info_0".equals(tag)) {
          // The two include_user_info layouts differ only by the _no_auth ending, and their tags
          // differ the same way. "layout/lanlaria_time_include_user_info_0" matches only this
          // case, never the next, because equals needs the whole string, not a prefix.
          return new com.lanlaria.mixpacetime.databinding.AuthStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_include_user_info is invalid. Received: " + tag);
      }
      case  com.lanlaria.mixpacetime.R.layout.lanlaria_time_include_user_info_no_auth: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_include_user_info_no_auth_0".equals(tag)) {
          // Reads its id from the mixpacetime R class, like the include above, and builds
          // StatusHeaderBinding.
          return new com.lanlaria.mixpacetime.databinding.StatusHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_include_user_info_no_auth is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_invite_privilege_content_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_invite_privilege_content_view_binder_0".equals(tag)) {
          // The privilege content item builds InviteInfoBinding. The privilege item in the next
          // case builds InviteCodeItemBinding.
          return new com.lanlaria.mixpacetime.databinding.InviteInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_invite_privilege_content_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_invite_privilege_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_invite_privilege_view_binder_0".equals(tag)) {
          // InviteCodeItemBinding is built only for lanlaria_time_invite_privilege_view_binder.
          return new com.lanlaria.mixpacetime.databinding.InviteCodeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_invite_privilege_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_invite_rule_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_invite_rule_activity_0".equals(tag)) {
          // The invite rule screen builds TimeListBinding. Its first list item and ordinary list
          // items, in the next two cases, build two further classes.
          return new com.lanlaria.mixpacetime.databinding.TimeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_invite_rule_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_invite_rule_first_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_invite_rule_first_list_item_0".equals(tag)) {
          // The first-row item layout gets MeetingInfoBinding and the other rows get
          // MeetingSummaryBinding. Both are in the mixpacetime package, not the meetingcenter one.
          return new com.lanlaria.mixpacetime.databinding.MeetingInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_invite_rule_first_list_item is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_invite_rule_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_invite_rule_list_item_0".equals(tag)) {
          // MeetingSummaryBinding is built for lanlaria_time_invite_rule_list_item.
          return new com.lanlaria.mixpacetime.databinding.MeetingSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_invite_rule_list_item is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_invite_super_privilege_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_invite_super_privilege_view_binder_0".equals(tag)) {
          // SuperInviteInfoBinding is built for the super privilege item layout.
          return new com.lanlaria.mixpacetime.databinding.SuperInviteInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_invite_super_privilege_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_line_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_line_view_binder_0".equals(tag)) {
          // lanlaria_time_line_view_binder builds SingleViewBinding. The team and app line
          // layouts, further down, build their own line classes.
          return new com.lanlaria.mixpacetime.databinding.SingleViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_line_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_no_auth_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_no_auth_fragment_0".equals(tag)) {
          // TimeMainBinding belongs to the no-auth fragment; the auth fragment's class is
          // TimeHomeBinding.
          return new com.lanlaria.mixpacetime.databinding.TimeMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_no_auth_fragment is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_no_auth_to_be_mt: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_no_auth_to_be_mt_0".equals(tag)) {
          // lanlaria_time_no_auth_to_be_mt builds MenuItemBinding.
          return new com.lanlaria.mixpacetime.databinding.MenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_no_auth_to_be_mt is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_order_detail_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_order_detail_activity_0".equals(tag)) {
          // Two classes named OrderDetailBinding exist, one in the mixpacetime package and one in
          // the mxpresso package. Both are written fully qualified, so each case builds the one
          // from its own package. Importing both by simple name would not compile.
          return new com.lanlaria.mixpacetime.databinding.OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_order_detail_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_order_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_order_view_binder_0".equals(tag)) {
          // OrderListItemBinding is built for the time module's order item layout.
          return new com.lanlaria.mixpacetime.databinding.OrderListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_order_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_pay_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_pay_activity_0".equals(tag)) {
          // The pay screen of the time module builds AgreementPageBinding, not any class with
          // "pay" in its name.
          return new com.lanlaria.mixpacetime.databinding.AgreementPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_pay_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_pay_head_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_pay_head_item_0".equals(tag)) {
          // PayUserItemBinding is built for the pay head item, and PayItemBinding for the pay list
          // item in the next case.
          return new com.lanlaria.mixpacetime.databinding.PayUserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_pay_head_item is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_pay_item_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_pay_item_list_item_0".equals(tag)) {
          // PayItemBinding belongs to lanlaria_time_pay_item_list_item.
          return new com.lanlaria.mixpacetime.databinding.PayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_pay_item_list_item is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_protocol_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_protocol_activity_0".equals(tag)) {
          // The time module's protocol screen builds PdfPageBinding, while the app's face protocol
          // screen builds the imported PdfAgreementBinding.
          return new com.lanlaria.mixpacetime.databinding.PdfPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_protocol_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_select_ticket_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_select_ticket_activity_0".equals(tag)) {
          // lanlaria_time_select_ticket_activity builds TicketDetailBinding.
          return new com.lanlaria.mixpacetime.databinding.TicketDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_select_ticket_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_space_detail_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_space_detail_activity_0".equals(tag)) {
          // SpaceDetailBinding is built for the space detail screen of the time module.
          return new com.lanlaria.mixpacetime.databinding.SpaceDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_space_detail_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_space_privilege_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_space_privilege_fragment_0".equals(tag)) {
          // The space privilege fragment builds ListRefreshBinding.
          return new com.lanlaria.mixpacetime.databinding.ListRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_space_privilege_fragment is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_space_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_space_view_binder_0".equals(tag)) {
          // SpaceItemBinding belongs to lanlaria_time_space_view_binder.
          return new com.lanlaria.mixpacetime.databinding.SpaceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_space_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_ticket_item_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_ticket_item_list_item_0".equals(tag)) {
          // The ticket list item builds TicketGoodsBinding, and the ticket item in the next case
          // builds ActivityTicketBinding.
          return new com.lanlaria.mixpacetime.databinding.TicketGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_ticket_item_list_item is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_ticket_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_ticket_view_binder_0".equals(tag)) {
          // ActivityTicketBinding is in the mixpacetime package despite the Activity prefix in its
          // name.
          return new com.lanlaria.mixpacetime.databinding.ActivityTicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_ticket_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_user_home_activity_empty_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_user_home_activity_empty_view_binder_0".equals(tag)) {
          // The user home empty item builds UserHomeEmptyBinding. It is unrelated to the
          // empty-view classes of the base and mxpresso packages.
          return new com.lanlaria.mixpacetime.databinding.UserHomeEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_user_home_activity_empty_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_user_home_head_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_user_home_head_view_binder_0".equals(tag)) {
          // UserHomeHeadBinding is built for the user home head item.
          return new com.lanlaria.mixpacetime.databinding.UserHomeHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_user_home_head_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_user_home_invite_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_user_home_invite_view_binder_0".equals(tag)) {
          // The user home invite item builds UserItemBinding, while the user list invite item, a
          // few cases down, builds UserArrowItemBinding.
          return new com.lanlaria.mixpacetime.databinding.UserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_user_home_invite_view_binder is invalid. Received: " + tag);
      }
      case  com.lanlaria.mixpacetime.R.layout.lanlaria_time_user_home_present_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_user_home_present_view_binder_0".equals(tag)) {
          // The only user_home layout whose id comes from the mixpacetime R class; getLayoutId
          // returns the same constant for its tag.
          return new com.lanlaria.mixpacetime.databinding.PresentInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_user_home_present_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_user_home_title_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_user_home_title_view_binder_0".equals(tag)) {
          // UserHomeTitleBinding is built for the user home title item.
          return new com.lanlaria.mixpacetime.databinding.UserHomeTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_user_home_title_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_user_label_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_user_label_list_item_0".equals(tag)) {
          // The user label list item builds UserNameBinding.
          return new com.lanlaria.mixpacetime.databinding.UserNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_user_label_list_item is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_user_list_invite_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_user_list_invite_view_binder_0".equals(tag)) {
          // UserArrowItemBinding is built for lanlaria_time_user_list_invite_view_binder.
          return new com.lanlaria.mixpacetime.databinding.UserArrowItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_user_list_invite_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_welfare_detail_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_welfare_detail_activity_0".equals(tag)) {
          // WelfareDetailBinding is built for the welfare detail screen. The app's welfare
          // fragment builds RefreshIndexBinding instead.
          return new com.lanlaria.mixpacetime.databinding.WelfareDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_welfare_detail_activity is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_welfare_title_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_welfare_title_view_binder_0".equals(tag)) {
          // LineTitleItemBinding is built for the welfare title item of the time module.
          return new com.lanlaria.mixpacetime.databinding.LineTitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_welfare_title_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_welfare_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_welfare_view_binder_0".equals(tag)) {
          // WelfareItemBinding is built for the welfare item of the time module.
          return new com.lanlaria.mixpacetime.databinding.WelfareItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_welfare_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.lanlaria_time_who_privilege_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lanlaria_time_who_privilege_list_item_0".equals(tag)) {
          // The who-privilege list item builds UserFaceItemBinding.
          return new com.lanlaria.mixpacetime.databinding.UserFaceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lanlaria_time_who_privilege_list_item is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_coffee_order_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_coffee_order_view_binder_0".equals(tag)) {
          // This is the mxpresso OrderDetailItemBinding. A class with the same simple name in the
          // app databinding package is built for view_binder_integral_record_item, further down.
          // The full names keep the two apart.
          return new com.lanlaria.mxpresso.databinding.OrderDetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_coffee_order_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_consignee_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_consignee_activity_0".equals(tag)) {
          // mxpresso_consignee_activity reads its id from the imported R, while the two consignee
          // include layouts further down read theirs from the mxpresso R class.
          return new com.lanlaria.mxpresso.databinding.ConsigneeFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_consignee_activity is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_empty_store_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_empty_store_view_binder_0".equals(tag)) {
          // The empty store item builds RelativeIconTextBinding, and mxpresso_empty_view in the
          // next case builds LinearIconTextBinding.
          return new com.lanlaria.mxpresso.databinding.RelativeIconTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_empty_store_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_empty_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_empty_view_0".equals(tag)) {
          // mxpresso_empty_view is a different layout from empty_view, whose id comes from the
          // imcenter R class. Their tags, "layout/mxpresso_empty_view_0" and
          // "layout/empty_view_0", never match each other.
          return new com.lanlaria.mxpresso.databinding.LinearIconTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_empty_view is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_enterprise_list_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_enterprise_list_activity_0".equals(tag)) {
          // ListPairBinding is built for the enterprise list screen.
          return new com.lanlaria.mxpresso.databinding.ListPairBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_enterprise_list_activity is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_enterprise_service_detail_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_enterprise_service_detail_activity_0".equals(tag)) {
          // The enterprise service detail screen builds GoodsDetailBinding.
          return new com.lanlaria.mxpresso.databinding.GoodsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_enterprise_service_detail_activity is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_enterprise_service_order_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_enterprise_service_order_activity_0".equals(tag)) {
          // BookingFormBinding is built for the enterprise service order screen.
          return new com.lanlaria.mxpresso.databinding.BookingFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_enterprise_service_order_activity is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_enterprise_service_order_detail_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_enterprise_service_order_detail_activity_0".equals(tag)) {
          // This is the mxpresso OrderDetailBinding, distinct from the mixpacetime class of the
          // same simple name.
          return new com.lanlaria.mxpresso.databinding.OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_enterprise_service_order_detail_activity is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_enterprise_service_order_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_enterprise_service_order_view_binder_0".equals(tag)) {
          // ServiceOrderItemBinding is built for the enterprise service order item.
          return new com.lanlaria.mxpresso.databinding.ServiceOrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_enterprise_service_order_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_enterprise_service_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_enterprise_service_view_binder_0".equals(tag)) {
          // The enterprise service item builds EnterpriseItemBinding. The app's
          // view_binder_enterprise builds ViewBinderEnterpriseBinding, a separate class.
          return new com.lanlaria.mxpresso.databinding.EnterpriseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_enterprise_service_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_express_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_express_activity_0".equals(tag)) {
          // mxpresso_express_activity builds SpaceOrderBinding.
          return new com.lanlaria.mxpresso.databinding.SpaceOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_express_activity is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_express_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_express_view_binder_0".equals(tag)) {
          // ExpressItemBinding is built for the express item layout.
          return new com.lanlaria.mxpresso.databinding.ExpressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_express_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_goods_list_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_goods_list_activity_0".equals(tag)) {
          // The goods list screen builds CartBinding, and the goods item in the next case builds
          // CartItemBinding.
          return new com.lanlaria.mxpresso.databinding.CartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_goods_list_activity is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_goods_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_goods_view_binder_0".equals(tag)) {
          // CartItemBinding belongs to mxpresso_goods_view_binder.
          return new com.lanlaria.mxpresso.databinding.CartItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_goods_view_binder is invalid. Received: " + tag);
      }
      // The consignee and know-time layouts read their ids from com.lanlaria.mxpresso.R. The rest
      // of the mxpresso layouts use the app R.
      case  com.lanlaria.mxpresso.R.layout.mxpresso_include_consignee_by_other: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_include_consignee_by_other_0".equals(tag)) {
          // The "by other" include builds SpaceEditBinding, and the "by self" include in the next
          // case builds SpaceAddressBinding. Their tags differ only in the final word, and the
          // exact comparison keeps them apart.
          return new com.lanlaria.mxpresso.databinding.SpaceEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_include_consignee_by_other is invalid. Received: " + tag);
      }
      case  com.lanlaria.mxpresso.R.layout.mxpresso_include_consignee_by_self: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_include_consignee_by_self_0".equals(tag)) {
          // Its id comes from the mxpresso R class, the same class getLayoutId reads for
          // "layout/mxpresso_include_consignee_by_self_0".
          return new com.lanlaria.mxpresso.databinding.SpaceAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_include_consignee_by_self is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_order_detail_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_order_detail_activity_0".equals(tag)) {
          // CoffeeOrderDetailBinding is built for the mxpresso order detail screen.
          return new com.lanlaria.mxpresso.databinding.CoffeeOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_order_detail_activity is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_print_list_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_print_list_activity_0".equals(tag)) {
          // The print list screen builds ShoppingCartBinding.
          return new com.lanlaria.mxpresso.databinding.ShoppingCartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_print_list_activity is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_print_order_detail_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_print_order_detail_activity_0".equals(tag)) {
          // PrintOrderPayBinding is built for the print order detail screen.
          return new com.lanlaria.mxpresso.databinding.PrintOrderPayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_print_order_detail_activity is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_print_order_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_print_order_view_binder_0".equals(tag)) {
          // The print order item builds PrintOrderItemBinding, and the print item in the next case
          // builds PrintItemBinding.
          return new com.lanlaria.mxpresso.databinding.PrintOrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_print_order_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_print_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_print_view_binder_0".equals(tag)) {
          // PrintItemBinding belongs to mxpresso_print_view_binder.
          return new com.lanlaria.mxpresso.databinding.PrintItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_print_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_qr_coffee_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_qr_coffee_activity_0".equals(tag)) {
          // The QR coffee screen builds QRCoffeeActivityBinding.
          return new com.lanlaria.mxpresso.databinding.QRCoffeeActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_qr_coffee_activity is invalid. Received: " + tag);
      }
      case  R.layout.mxpresso_space_select_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mxpresso_space_select_view_binder_0".equals(tag)) {
          // StoreItemBinding is built for the space select item layout.
          return new com.lanlaria.mxpresso.databinding.StoreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mxpresso_space_select_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_open_result_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_open_result_activity_0".equals(tag)) {
          // All opendoor_ layouts, and the open-door screens after them, read their ids from the
          // imported R and build classes from the opendoorcenter databinding package.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorOpenResultActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_open_result_activity is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_adapter_lock_key_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_adapter_lock_key_list_0".equals(tag)) {
          // The lock key list item builds OpendoorAdapterLockKeyListBinding. Its include in the
          // next case has its own tag and class.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorAdapterLockKeyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_adapter_lock_key_list is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_adapter_lock_key_list_include: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_adapter_lock_key_list_include_0".equals(tag)) {
          // The tag "layout/opendoor_adapter_lock_key_list_include_0" starts with the previous
          // case's layout name. equals compares the whole string, so neither tag can match the
          // other case.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorAdapterLockKeyListIncludeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_adapter_lock_key_list_include is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_all_door_key_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_all_door_key_activity_0".equals(tag)) {
          // OpendoorAllDoorKeyActivityBinding is built for the all-door-key screen.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorAllDoorKeyActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_all_door_key_activity is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_all_lock_title_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_all_lock_title_view_binder_0".equals(tag)) {
          // The all-lock title item builds AllLockTitleBinding, and the all-lock item in the next
          // case builds OpenDoorAllLockBinding.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.AllLockTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_all_lock_title_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_all_lock_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_all_lock_view_binder_0".equals(tag)) {
          // OpenDoorAllLockBinding belongs to opendoor_all_lock_view_binder.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpenDoorAllLockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_all_lock_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_anim_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_anim_view_0".equals(tag)) {
          // OpendoorAnimViewBinding is built for opendoor_anim_view.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorAnimViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_anim_view is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_choose_open_door_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_choose_open_door_fragment_0".equals(tag)) {
          // The choose-door fragment builds OpenDoorListBinding.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpenDoorListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_choose_open_door_fragment is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_fast_open_door_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_fast_open_door_fragment_0".equals(tag)) {
          // The fast-open fragment builds OpenDoorStepsBinding.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpenDoorStepsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_fast_open_door_fragment is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_include_lock_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_include_lock_item_0".equals(tag)) {
          // OpendoorIncludeLockItemBinding is built for the lock item include.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorIncludeLockItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_include_lock_item is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_lock_empty_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_lock_empty_view_binder_0".equals(tag)) {
          // The lock empty item builds IconTipsBinding.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.IconTipsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_lock_empty_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_lock_line_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_lock_line_view_binder_0".equals(tag)) {
          // OpendoorLockLineViewBinderBinding is built for the lock line item.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorLockLineViewBinderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_lock_line_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_lock_title_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_lock_title_view_binder_0".equals(tag)) {
          // The lock title item builds TitleTipsBinding from the opendoorcenter package. It is not
          // TitleTipBinding, which the app package builds for activity_coupon_use_info.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.TitleTipsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_lock_title_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.opendoor_near: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/opendoor_near_0".equals(tag)) {
          // OpendoorNearBinding is built for opendoor_near.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorNearBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_near is invalid. Received: " + tag);
      }
      case  R.layout.activity_open_door: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_open_door_0".equals(tag)) {
          // activity_open_door builds ActivityOpenDoorBinding from the opendoorcenter package.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.ActivityOpenDoorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_door is invalid. Received: " + tag);
      }
      case  R.layout.fragment_bluebooth_open_door: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_bluebooth_open_door_0".equals(tag)) {
          // The layout is spelled fragment_bluebooth_open_door in the case label, the tag literal
          // and getLayoutId. All three must keep this spelling for the exact comparison to pass.
          return new com.lanlaria.android.lanlaria.opendoorcenter.databinding.FragmentBlueboothOpenDoorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluebooth_open_door is invalid. Received: " + tag);
      }
      // The order_* layouts here read their ids from com.lanlaria.meetingcenter.R, while their
      // binding classes are in com.lanlaria.ordercenter. The one exception, order_include_context,
      // reads its id from com.lanlaria.ordercenter.R.
      case  com.lanlaria.meetingcenter.R.layout.order_activity_order_center: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/order_activity_order_center_0".equals(tag)) {
          // The order classes live in a package named binding rather than databinding, unlike
          // every other module in this switch. Only the class path differs; the tag check is the
          // same.
          return new com.lanlaria.ordercenter.binding.OrderCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_activity_order_center is invalid. Received: " + tag);
      }
      case  com.lanlaria.meetingcenter.R.layout.order_activity_order_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/order_activity_order_detail_0".equals(tag)) {
          // The order detail screen builds MeetingOrderDetailBinding. Its id comes from the
          // meetingcenter R class, like most order_ layouts here.
          return new com.lanlaria.ordercenter.binding.MeetingOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_activity_order_detail is invalid. Received: " + tag);
      }
      case  com.lanlaria.meetingcenter.R.layout.order_activity_pay_success: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/order_activity_pay_success_0".equals(tag)) {
          // OrderStatusBinding is built for the pay success screen.
          return new com.lanlaria.ordercenter.binding.OrderStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_activity_pay_success is invalid. Received: " + tag);
      }
      case  com.lanlaria.meetingcenter.R.layout.order_activity_rice_pay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/order_activity_rice_pay_0".equals(tag)) {
          // The rice pay screen builds RicePayBinding.
          return new com.lanlaria.ordercenter.binding.RicePayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_activity_rice_pay is invalid. Received: " + tag);
      }
      case  com.lanlaria.meetingcenter.R.layout.order_activity_select_coupon: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/order_activity_select_coupon_0".equals(tag)) {
          // CouponListBinding is built for the select-coupon screen.
          return new com.lanlaria.ordercenter.binding.CouponListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_activity_select_coupon is invalid. Received: " + tag);
      }
      case  com.lanlaria.meetingcenter.R.layout.order_bottom_sheet_pay_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/order_bottom_sheet_pay_dialog_0".equals(tag)) {
          // The bottom sheet pay dialog builds OrderPayBinding. Dialog layouts go through the same
          // tag check as screens.
          return new com.lanlaria.ordercenter.binding.OrderPayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_bottom_sheet_pay_dialog is invalid. Received: " + tag);
      }
      case  com.lanlaria.meetingcenter.R.layout.order_coupon_item_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/order_coupon_item_view_binder_0".equals(tag)) {
          // CouponItemBinding is built for the order coupon item.
          return new com.lanlaria.ordercenter.binding.CouponItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_coupon_item_view_binder is invalid. Received: " + tag);
      }
      case  com.lanlaria.ordercenter.R.layout.order_include_context: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/order_include_context_0".equals(tag)) {
          // This is the order_ layout whose id comes from the ordercenter R class. Its getLayoutId
          // entry reads that same class.
          return new com.lanlaria.ordercenter.binding.OrderContextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_include_context is invalid. Received: " + tag);
      }
      case  com.lanlaria.meetingcenter.R.layout.order_item_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/order_item_view_binder_0".equals(tag)) {
          // OrderAllItemBinding is built for the order item layout.
          return new com.lanlaria.ordercenter.binding.OrderAllItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_item_view_binder is invalid. Received: " + tag);
      }
      case  com.lanlaria.meetingcenter.R.layout.order_pay_tip_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/order_pay_tip_dialog_0".equals(tag)) {
          // The pay tip dialog builds AgreementDialogBinding.
          return new com.lanlaria.ordercenter.binding.AgreementDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_pay_tip_dialog is invalid. Received: " + tag);
      }
      case  R.layout.product_exchange_record_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/product_exchange_record_item_0".equals(tag)) {
          // product_exchange_record_item reads its id from the imported R and builds
          // ProductRecordBinding from the app package.
          return new com.lanlaria.android.lanlaria.databinding.ProductRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_exchange_record_item is invalid. Received: " + tag);
      }
      case  com.lanlaria.teamcenter.R.layout.team_activity_team_help: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_activity_team_help_0".equals(tag)) {
          // team_activity_team_help reads its id from the teamcenter R class, while the next three
          // team_ cases use the imported R.
          return new com.lanlaria.teamcenter.databinding.HelpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_activity_team_help is invalid. Received: " + tag);
      }
      case  R.layout.team_activity_team_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_activity_team_detail_0".equals(tag)) {
          // team_activity_team_detail builds TeamCenterBinding.
          return new com.lanlaria.teamcenter.databinding.TeamCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_activity_team_detail is invalid. Received: " + tag);
      }
      case  R.layout.team_activity_team_edit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_activity_team_edit_0".equals(tag)) {
          // TeamActivityTeamEditBinding is built for the team edit screen.
          return new com.lanlaria.teamcenter.databinding.TeamActivityTeamEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_activity_team_edit is invalid. Received: " + tag);
      }
      case  R.layout.team_adapter_member_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_adapter_member_list_0".equals(tag)) {
          // The member list item builds TeamAdapterMemberListBinding. Its include, in the next
          // case, takes its id from the teamcenter R class.
          return new com.lanlaria.teamcenter.databinding.TeamAdapterMemberListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_adapter_member_list is invalid. Received: " + tag);
      }
      // The team include layouts read their ids from com.lanlaria.teamcenter.R, and getLayoutId
      // returns the id from that same class for each tag.
      case  com.lanlaria.teamcenter.R.layout.team_adapter_member_list_include: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_adapter_member_list_include_0".equals(tag)) {
          return new com.lanlaria.teamcenter.databinding.TeamAdapterMemberListIncludeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_adapter_member_list_include is invalid. Received: " + tag);
      }
      case  R.layout.team_apply_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_apply_view_binder_0".equals(tag)) {
          // TeamApplyViewBinderBinding is built for the team apply item.
          return new com.lanlaria.teamcenter.databinding.TeamApplyViewBinderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_apply_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.team_friend_team_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_friend_team_view_binder_0".equals(tag)) {
          // The friend team item builds TeamFriendTeamViewBinderBinding.
          return new com.lanlaria.teamcenter.databinding.TeamFriendTeamViewBinderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_friend_team_view_binder is invalid. Received: " + tag);
      }
      case  com.lanlaria.teamcenter.R.layout.team_include_member_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_include_member_item_0".equals(tag)) {
          // TeamIncludeMemberItemBinding is built for the member item include.
          return new com.lanlaria.teamcenter.databinding.TeamIncludeMemberItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_include_member_item is invalid. Received: " + tag);
      }
      case  com.lanlaria.teamcenter.R.layout.team_include_team_coupon: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_include_team_coupon_0".equals(tag)) {
          // The team coupon include builds TeamIncludeTeamCouponBinding.
          return new com.lanlaria.teamcenter.databinding.TeamIncludeTeamCouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_include_team_coupon is invalid. Received: " + tag);
      }
      case  com.lanlaria.teamcenter.R.layout.team_include_team_member: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_include_team_member_0".equals(tag)) {
          // The team member include builds FriendTeamItemBinding.
          // team_meeting_join_member_view_binder, further down, builds TeamMemberItemBinding, so
          // these classes do not follow the layout names.
          return new com.lanlaria.teamcenter.databinding.FriendTeamItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_include_team_member is invalid. Received: " + tag);
      }
      case  com.lanlaria.teamcenter.R.layout.team_include_team_purse: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_include_team_purse_0".equals(tag)) {
          // TeamPurseBinding is built for the team purse include.
          return new com.lanlaria.teamcenter.databinding.TeamPurseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_include_team_purse is invalid. Received: " + tag);
      }
      case  R.layout.team_line_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_line_view_binder_0".equals(tag)) {
          // The team line item builds TeamLineViewBinderBinding, separate from the line classes of
          // the time module and the app.
          return new com.lanlaria.teamcenter.databinding.TeamLineViewBinderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_line_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.team_meeting_join_member_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_meeting_join_member_view_binder_0".equals(tag)) {
          // TeamMemberItemBinding is built for the meeting join member item.
          return new com.lanlaria.teamcenter.databinding.TeamMemberItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_meeting_join_member_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.team_visitor_view_binder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_visitor_view_binder_0".equals(tag)) {
          // The team visitor item builds TeamMemberAvatarBinding.
          return new com.lanlaria.teamcenter.databinding.TeamMemberAvatarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_visitor_view_binder is invalid. Received: " + tag);
      }
      case  R.layout.toolbar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/toolbar_0".equals(tag)) {
          // Round trip: getLayoutId("layout/toolbar_0") returns R.layout.toolbar. Passing that id
          // here with a view tagged "layout/toolbar_0" reaches this line and returns a new
          // ToolbarBinding. A view with no tag throws RuntimeException at the null check instead.
          return new com.lanlaria.android.lanlaria.databinding.ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_benefit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_benefit_0".equals(tag)) {
          // view_binder_benefit builds MyBenefitItemBinding, and view_binder_benefit_item in the
          // next case builds PointTaskItemBinding.
          return new com.lanlaria.android.lanlaria.databinding.MyBenefitItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_benefit is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_benefit_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_benefit_item_0".equals(tag)) {
          // PointTaskItemBinding belongs to view_binder_benefit_item.
          return new com.lanlaria.android.lanlaria.databinding.PointTaskItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_benefit_item is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_enterprise: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_enterprise_0".equals(tag)) {
          // view_binder_enterprise builds ViewBinderEnterpriseBinding from the app package.
          return new com.lanlaria.android.lanlaria.databinding.ViewBinderEnterpriseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_enterprise is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_exchange_record_end: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_exchange_record_end_0".equals(tag)) {
          // The exchange record end item builds ViewBinderExchangeRecordEndBinding.
          return new com.lanlaria.android.lanlaria.databinding.ViewBinderExchangeRecordEndBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_exchange_record_end is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_face_header_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_face_header_item_0".equals(tag)) {
          // The face header item builds ConfirmDialogBinding, while view_binder_user_header_item,
          // further down, builds ConfirmDialogBinding2; the two are separate classes.
          return new com.lanlaria.android.lanlaria.databinding.ConfirmDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_face_header_item is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_face_open_door: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_face_open_door_0".equals(tag)) {
          // The face open-door item builds NoDoorListBinding.
          return new com.lanlaria.android.lanlaria.databinding.NoDoorListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_face_open_door is invalid. Received: " + tag);
      }
      case  com.lanlaria.imcenter.R.layout.view_binder_friend_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_friend_title_0".equals(tag)) {
          // Its id comes from the imcenter R class and its class from the base package, the last
          // of the five such pairs in this switch.
          return new com.lanlaria.android.lanlaria.base.databinding.FriendTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_friend_title is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_index_banner: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_index_banner_0".equals(tag)) {
          // The index banner item builds BannerHeaderBinding.
          return new com.lanlaria.android.lanlaria.databinding.BannerHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_index_banner is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_index_news: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_index_news_0".equals(tag)) {
          // ViewBinderIndexNewsBinding is built for the index news item.
          return new com.lanlaria.android.lanlaria.databinding.ViewBinderIndexNewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_index_news is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_index_tools: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_index_tools_0".equals(tag)) {
          // The index tools item builds ViewBinderIndexToolsBinding, while the include_index_tools
          // layout builds MeetingRecyclerBinding.
          return new com.lanlaria.android.lanlaria.databinding.ViewBinderIndexToolsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_index_tools is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_integral_record_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_integral_record_header_0".equals(tag)) {
          // The integral record header builds NumberTextBinding.
          return new com.lanlaria.android.lanlaria.databinding.NumberTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_integral_record_header is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_integral_record_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_integral_record_item_0".equals(tag)) {
          // This is the app package's OrderDetailItemBinding, not the mxpresso class of the same
          // simple name built for mxpresso_coffee_order_view_binder.
          return new com.lanlaria.android.lanlaria.databinding.OrderDetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_integral_record_item is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_line: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_line_0".equals(tag)) {
          // view_binder_line builds ViewBinderLineBinding.
          return new com.lanlaria.android.lanlaria.databinding.ViewBinderLineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_line is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_my_face: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_my_face_0".equals(tag)) {
          // The my-face item builds UserInfoItemBinding.
          return new com.lanlaria.android.lanlaria.databinding.UserInfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_my_face is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_new_welfare: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_new_welfare_0".equals(tag)) {
          // view_binder_new_welfare builds the same class as view_binder_string_title below. The
          // two cases still require different tags, so the view must carry the tag of the layout
          // whose id is passed, even though both routes end in ViewBinderStringTitleBinding.
          return new com.lanlaria.android.lanlaria.databinding.ViewBinderStringTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_new_welfare is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_order_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_order_list_0".equals(tag)) {
          // The order list item builds RoomOrderItemBinding.
          return new com.lanlaria.android.lanlaria.databinding.RoomOrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_order_list is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_point_exchange: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_point_exchange_0".equals(tag)) {
          // PointExchangeBinding is built for the point exchange item.
          return new com.lanlaria.android.lanlaria.databinding.PointExchangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_point_exchange is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_string_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_string_title_0".equals(tag)) {
          // Second case building ViewBinderStringTitleBinding; here the tag must be
          // "layout/view_binder_string_title_0".
          return new com.lanlaria.android.lanlaria.databinding.ViewBinderStringTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_string_title is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_user_header_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_user_header_item_0".equals(tag)) {
          // The user header item builds ConfirmDialogBinding2.
          return new com.lanlaria.android.lanlaria.databinding.ConfirmDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_user_header_item is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_welfare_advert: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_welfare_advert_0".equals(tag)) {
          // The welfare advert item builds MarqueeBinding.
          return new com.lanlaria.android.lanlaria.databinding.MarqueeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_welfare_advert is invalid. Received: " + tag);
      }
      case  R.layout.view_binder_welfare_register: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_binder_welfare_register_0".equals(tag)) {
          // The welfare register item builds IntegralSignBinding.
          return new com.lanlaria.android.lanlaria.databinding.IntegralSignBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_binder_welfare_register is invalid. Received: " + tag);
      }
      case  com.lanlaria.meetingcenter.R.layout.meeting_activity_minutes: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/meeting_activity_minutes_0".equals(tag)) {
          // meeting_activity_minutes reads its id from the meetingcenter R class and builds
          // MinutesBinding from the meetingcenter package.
          return new com.lanlaria.meetingcenter.databinding.MinutesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for meeting_activity_minutes is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_activity_topic_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_activity_topic_detail_0".equals(tag)) {
          // All circle_ layouts read their ids from the circle R class and build classes from the
          // circle databinding package.
          return new com.lanlaria.circle.databinding.ActivityTopicDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_activity_topic_detail is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_topic_list_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_topic_list_activity_0".equals(tag)) {
          // circle_topic_list_activity builds ActivityTopicListBinding.
          return new com.lanlaria.circle.databinding.ActivityTopicListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_topic_list_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_article2_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_article2_activity_0".equals(tag)) {
          // circle_article2_activity builds Article2ActivityBinding, and circle_article_activity
          // in the next case builds ArticleActivityBinding. Their tags differ only by the digit.
          return new com.lanlaria.circle.databinding.Article2ActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_article2_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_article_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_article_activity_0".equals(tag)) {
          // ArticleActivityBinding belongs to circle_article_activity.
          return new com.lanlaria.circle.databinding.ArticleActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_article_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_attention_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_attention_activity_0".equals(tag)) {
          // The attention screen builds AttentionActivityBinding.
          return new com.lanlaria.circle.databinding.AttentionActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_attention_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_edit_user_info_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_edit_user_info_activity_0".equals(tag)) {
          // CircleEditUserInfoActivityBinding is built for the circle edit-user-info screen.
          return new com.lanlaria.circle.databinding.CircleEditUserInfoActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_edit_user_info_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_find_service_publish_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_find_service_publish_activity_0".equals(tag)) {
          // The find-service publish screen builds CircleFindServiceBinding.
          return new com.lanlaria.circle.databinding.CircleFindServiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_find_service_publish_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_modify_user_info_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_modify_user_info_activity_0".equals(tag)) {
          // CircleModifyUserInfoActivityBinding is built for the modify-user-info screen.
          return new com.lanlaria.circle.databinding.CircleModifyUserInfoActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_modify_user_info_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_publish_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_publish_activity_0".equals(tag)) {
          // The circle publish screen builds CirclePublishBinding.
          return new com.lanlaria.circle.databinding.CirclePublishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_publish_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_welcome_1_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_welcome_1_activity_0".equals(tag)) {
          // The four welcome screens build CircleWelcome1Binding to CircleWelcome4Binding, one
          // class per layout. Each accepts only its own numbered tag.
          return new com.lanlaria.circle.databinding.CircleWelcome1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_welcome_1_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_welcome_2_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_welcome_2_activity_0".equals(tag)) {
          // CircleWelcome2Binding needs "layout/circle_welcome_2_activity_0". The tag of welcome 1
          // or 3 on this view throws IllegalArgumentException.
          return new com.lanlaria.circle.databinding.CircleWelcome2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_welcome_2_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_welcome_3_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_welcome_3_activity_0".equals(tag)) {
          // CircleWelcome3Binding belongs to circle_welcome_3_activity.
          return new com.lanlaria.circle.databinding.CircleWelcome3Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_welcome_3_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_welcome_4_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_welcome_4_activity_0".equals(tag)) {
          // CircleWelcome4Binding belongs to circle_welcome_4_activity.
          return new com.lanlaria.circle.databinding.CircleWelcome4Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_welcome_4_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_mxpresso_coupon_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_mxpresso_coupon_activity_0".equals(tag)) {
          // The id comes from the circle R class and the class, CouponActivityBinding, from the
          // circle package, although the layout name contains mxpresso.
          return new com.lanlaria.circle.databinding.CouponActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_mxpresso_coupon_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.circle.R.layout.circle_find_service_label_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/circle_find_service_label_activity_0".equals(tag)) {
          // The find-service label screen builds FindServiceLabelBinding.
          return new com.lanlaria.circle.databinding.FindServiceLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_find_service_label_activity is invalid. Received: " + tag);
      }
      case  com.lanlaria.teamcenter.R.layout.activity_complaint: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_complaint_0".equals(tag)) {
          // activity_complaint reads its id from the teamcenter R class and builds
          // ComplaintBinding, even though its name lacks the team_ prefix.
          return new com.lanlaria.teamcenter.databinding.ComplaintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
      }
      case  com.lanlaria.teamcenter.R.layout.team_activity_edit_service: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/team_activity_edit_service_0".equals(tag)) {
          // team_activity_edit_service reads its id from the teamcenter R class and builds
          // EditServiceBinding.
          return new com.lanlaria.teamcenter.databinding.EditServiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_activity_edit_service is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case. The view's tag is never read on this path, so a
    // view without a tag gives null here, not an exception.
    return null;
  }

  /**
   * Turns a tag string back into the layout id that getDataBinder expects for it. Each tag string
   * listed here matches a case in getDataBinder that reads its id from the same R class. For
   * example, "layout/empty_view_0" gives the imcenter constant, and passing that constant to
   * getDataBinder with a view carrying that tag builds EmptyViewBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException in Java, so null is filtered out
    // before the switch.
    if (tag == null) {
      // A null tag gets the same 0 as an unknown tag, so a caller cannot tell the two apart from
      // the result.
      return 0;
    }
    // A String switch matches with equals, so the comparison is exact and case-sensitive.
    // "layout/Toolbar_0", or a tag with any other suffix, reaches the final return of 0.
    switch(tag) {
      case "layout/activity_base_fragment_0": {
        // Pairs with the first case of getDataBinder; both name R.layout.activity_base_fragment,
        // so the id returned here selects the case that accepts this same tag.
        return R.layout.activity_base_fragment;
      }
      case "layout/activity_base_multi_refresh_list_0": {
        // Returns the imcenter constant, the same one getDataBinder's matching case uses as its
        // label. Returning the imported R's constant instead would make the round trip fail.
        return com.lanlaria.imcenter.R.layout.activity_base_multi_refresh_list;
      }
      case "layout/activity_bind_phone_0": {
        return R.layout.activity_bind_phone;
      }
      case "layout/activity_coupon_use_info_0": {
        return R.layout.activity_coupon_use_info;
      }
      case "layout/activity_coupon_verify_0": {
        return R.layout.activity_coupon_verify;
      }
      case "layout/activity_coupon_verify_success_0": {
        return R.layout.activity_coupon_verify_success;
      }
      case "layout/activity_exchange_success_0": {
        return R.layout.activity_exchange_success;
      }
      case "layout/activity_face_auth_multi_refresh_list_0": {
        return R.layout.activity_face_auth_multi_refresh_list;
      }
      case "layout/activity_face_protocol_0": {
        return R.layout.activity_face_protocol;
      }
      case "layout/activity_id_card_first_0": {
        return R.layout.activity_id_card_first;
      }
      case "layout/activity_id_card_join_team_search_0": {
        return R.layout.activity_id_card_join_team_search;
      }
      case "layout/activity_invitation_0": {
        return R.layout.activity_invitation;
      }
      case "layout/activity_id_card_pact_0": {
        return R.layout.activity_id_card_pact;
      }
      case "layout/activity_login_code_0": {
        return R.layout.activity_login_code;
      }
      case "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case "layout/activity_my_team_0": {
        return R.layout.activity_my_team;
      }
      case "layout/activity_point_exchange_good_detail_0": {
        return R.layout.activity_point_exchange_good_detail;
      }
      case "layout/activity_point_exchange_list_0": {
        return R.layout.activity_point_exchange_list;
      }
      case "layout/activity_point_exchange_success_0": {
        return R.layout.activity_point_exchange_success;
      }
      case "layout/activity_set_0": {
        return R.layout.activity_set;
      }
      case "layout/activity_space_0": {
        return R.layout.activity_space;
      }
      case "layout/activity_visitor_0": {
        return R.layout.activity_visitor;
      }
      case "layout/activity_visitor_access_auth_lock_0": {
        return R.layout.activity_visitor_access_auth_lock;
      }
      case "layout/activity_printe_pay_detail_0": {
        return R.layout.activity_printe_pay_detail;
      }
      case "layout/activity_product_detail_0": {
        return R.layout.activity_product_detail;
      }
      case "layout/adapter_benefit_item_0": {
        return R.layout.adapter_benefit_item;
      }
      case "layout/adapter_space_list_0": {
        return R.layout.adapter_space_list;
      }
      case "layout/adapter_join_team_list_white_0": {
        return R.layout.adapter_join_team_list_white;
      }
      case "layout/empty_view_0": {
        // Like its case in getDataBinder, this reads the imcenter R class for empty_view.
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
      case "layout/fragment_mine_0": {
        return R.layout.fragment_mine;
      }
      case "layout/fragment_new_friend_list_0": {
        return R.layout.fragment_new_friend_list;
      }
      case "layout/fragment_scan_open_door_0": {
        return R.layout.fragment_scan_open_door;
      }
      case "layout/fragment_welfare_0": {
        return R.layout.fragment_welfare;
      }
      case "layout/im_activity_alice_talk_0": {
        return R.layout.im_activity_alice_talk;
      }
      case "layout/im_activity_community_manager_0": {
        return R.layout.im_activity_community_manager;
      }
      case "layout/im_community_manager_item_view_binder_0": {
        return R.layout.im_community_manager_item_view_binder;
      }
      case "layout/im_fragment_0": {
        return R.layout.im_fragment;
      }
      case "layout/im_message_item_view_binder_0": {
        // The one im_ tag whose id comes from the imcenter R class, matching getDataBinder.
        return com.lanlaria.imcenter.R.layout.im_message_item_view_binder;
      }
      case "layout/im_notify_item_view_binder_0": {
        return R.layout.im_notify_item_view_binder;
      }
      case "layout/im_recent_contact_item_view_binder_0": {
        return R.layout.im_recent_contact_item_view_binder;
      }
      case "layout/include_index_head_0": {
        return R.layout.include_index_head;
      }
      case "layout/include_index_tools_0": {
        return R.layout.include_index_tools;
      }
      case "layout/include_mine_tools_0": {
        return R.layout.include_mine_tools;
      }
      case "layout/item_coupon_view_binder_0": {
        return R.layout.item_coupon_view_binder;
      }
      case "layout/margin_top_empty_view_0": {
        return com.lanlaria.imcenter.R.layout.margin_top_empty_view;
      }
      case "layout/meeting_activity_meeting_room_detail_0": {
        return R.layout.meeting_activity_meeting_room_detail;
      }
      case "layout/meeting_activity_meeting_room_list_0": {
        return R.layout.meeting_activity_meeting_room_list;
      }
      case "layout/meeting_include_meeting_room_sift_0": {
        // Returns the meetingcenter constant, as the matching case in getDataBinder does.
        return com.lanlaria.meetingcenter.R.layout.meeting_include_meeting_room_sift;
      }
      case "layout/meeting_meeting_room_item_view_binder_0": {
        return R.layout.meeting_meeting_room_item_view_binder;
      }
      case "layout/lanlaria_time_apply2_activity_0": {
        return R.layout.lanlaria_time_apply2_activity;
      }
      case "layout/lanlaria_time_apply_activity_0": {
        return R.layout.lanlaria_time_apply_activity;
      }
      case "layout/lanlaria_time_apply_face_list_item_0": {
        return R.layout.lanlaria_time_apply_face_list_item;
      }
      case "layout/lanlaria_time_apply_label_activity_0": {
        return R.layout.lanlaria_time_apply_label_activity;
      }
      case "layout/lanlaria_time_auth_fragment_0": {
        return R.layout.lanlaria_time_auth_fragment;
      }
      case "layout/lanlaria_time_content_detail_activity_0": {
        return R.layout.lanlaria_time_content_detail_activity;
      }
      case "layout/lanlaria_time_content_view_binder_0": {
        return R.layout.lanlaria_time_content_view_binder;
      }
      case "layout/lanlaria_time_course_detail_activity_0": {
        // Reads the mixpacetime R class, the same source as the getDataBinder case for this tag.
        return com.lanlaria.mixpacetime.R.layout.lanlaria_time_course_detail_activity;
      }
      case "layout/lanlaria_time_course_order_detail_activity_0": {
        return R.layout.lanlaria_time_course_order_detail_activity;
      }
      case "layout/lanlaria_time_course_view_binder_0": {
        return com.lanlaria.mixpacetime.R.layout.lanlaria_time_course_view_binder;
      }
      case "layout/lanlaria_time_edit_user_info_activity_0": {
        return R.layout.lanlaria_time_edit_user_info_activity;
      }
      case "layout/lanlaria_time_enter_for_edit_activity_0": {
        return R.layout.lanlaria_time_enter_for_edit_activity;
      }
      case "layout/lanlaria_time_gallery_activity_0": {
        return R.layout.lanlaria_time_gallery_activity;
      }
      case "layout/lanlaria_time_gallery_view_binder_0": {
        return R.layout.lanlaria_time_gallery_view_binder;
      }
      case "layout/lanlaria_time_home_activity_0": {
        return R.layout.lanlaria_time_home_activity;
      }
      case "layout/lanlaria_time_include_user_info_0": {
        // Both include_user_info tags return constants from the mixpacetime R class, each its own.
        return com.lanlaria.mixpacetime.R.layout.lanlaria_time_include_user_info;
      }
      case "layout/lanlaria_time_include_user_info_no_auth_0": {
        return com.lanlaria.mixpacetime.R.layout.lanlaria_time_include_user_info_no_auth;
      }
      case "layout/lanlaria_time_invite_privilege_content_view_binder_0": {
        return R.layout.lanlaria_time_invite_privilege_content_view_binder;
      }
      case "layout/lanlaria_time_invite_privilege_view_binder_0": {
        return R.layout.lanlaria_time_invite_privilege_view_binder;
      }
      case "layout/lanlaria_time_invite_rule_activity_0": {
        return R.layout.lanlaria_time_invite_rule_activity;
      }
      case "layout/lanlaria_time_invite_rule_first_list_item_0": {
        return R.layout.lanlaria_time_invite_rule_first_list_item;
      }
      case "layout/lanlaria_time_invite_rule_list_item_0": {
        return R.layout.lanlaria_time_invite_rule_list_item;
      }
      case "layout/lanlaria_time_invite_super_privilege_view_binder_0": {
        return R.layout.lanlaria_time_invite_super_privilege_view_binder;
      }
      case "layout/lanlaria_time_line_view_binder_0": {
        return R.layout.lanlaria_time_line_view_binder;
      }
      case "layout/lanlaria_time_no_auth_fragment_0": {
        return R.layout.lanlaria_time_no_auth_fragment;
      }
      case "layout/lanlaria_time_no_auth_to_be_mt_0": {
        return R.layout.lanlaria_time_no_auth_to_be_mt;
      }
      case "layout/lanlaria_time_order_detail_activity_0": {
        return R.layout.lanlaria_time_order_detail_activity;
      }
      case "layout/lanlaria_time_order_view_binder_0": {
        return R.layout.lanlaria_time_order_view_binder;
      }
      case "layout/lanlaria_time_pay_activity_0": {
        return R.layout.lanlaria_time_pay_activity;
      }
      case "layout/lanlaria_time_pay_head_item_0": {
        return R.layout.lanlaria_time_pay_head_item;
      }
      case "layout/lanlaria_time_pay_item_list_item_0": {
        return R.layout.lanlaria_time_pay_item_list_item;
      }
      case "layout/lanlaria_time_protocol_activity_0": {
        return R.layout.lanlaria_time_protocol_activity;
      }
      case "layout/lanlaria_time_select_ticket_activity_0": {
        return R.layout.lanlaria_time_select_ticket_activity;
      }
      case "layout/lanlaria_time_space_detail_activity_0": {
        return R.layout.lanlaria_time_space_detail_activity;
      }
      case "layout/lanlaria_time_space_privilege_fragment_0": {
        return R.layout.lanlaria_time_space_privilege_fragment;
      }
      case "layout/lanlaria_time_space_view_binder_0": {
        return R.layout.lanlaria_time_space_view_binder;
      }
      case "layout/lanlaria_time_ticket_item_list_item_0": {
        return R.layout.lanlaria_time_ticket_item_list_item;
      }
      case "layout/lanlaria_time_ticket_view_binder_0": {
        return R.layout.lanlaria_time_ticket_view_binder;
      }
      case "layout/lanlaria_time_user_home_activity_empty_view_binder_0": {
        return R.layout.lanlaria_time_user_home_activity_empty_view_binder;
      }
      case "layout/lanlaria_time_user_home_head_view_binder_0": {
        return R.layout.lanlaria_time_user_home_head_view_binder;
      }
      case "layout/lanlaria_time_user_home_invite_view_binder_0": {
        return R.layout.lanlaria_time_user_home_invite_view_binder;
      }
      case "layout/lanlaria_time_user_home_present_view_binder_0": {
        return com.lanlaria.mixpacetime.R.layout.lanlaria_time_user_home_present_view_binder;
      }
      case "layout/lanlaria_time_user_home_title_view_binder_0": {
        return R.layout.lanlaria_time_user_home_title_view_binder;
      }
      case "layout/lanlaria_time_user_label_list_item_0": {
        return R.layout.lanlaria_time_user_label_list_item;
      }
      case "layout/lanlaria_time_user_list_invite_view_binder_0": {
        return R.layout.lanlaria_time_user_list_invite_view_binder;
      }
      case "layout/lanlaria_time_welfare_detail_activity_0": {
        return R.layout.lanlaria_time_welfare_detail_activity;
      }
      case "layout/lanlaria_time_welfare_title_view_binder_0": {
        return R.layout.lanlaria_time_welfare_title_view_binder;
      }
      case "layout/lanlaria_time_welfare_view_binder_0": {
        return R.layout.lanlaria_time_welfare_view_binder;
      }
      case "layout/lanlaria_time_who_privilege_list_item_0": {
        return R.layout.lanlaria_time_who_privilege_list_item;
      }
      case "layout/mxpresso_coffee_order_view_binder_0": {
        return R.layout.mxpresso_coffee_order_view_binder;
      }
      case "layout/mxpresso_consignee_activity_0": {
        return R.layout.mxpresso_consignee_activity;
      }
      case "layout/mxpresso_empty_store_view_binder_0": {
        return R.layout.mxpresso_empty_store_view_binder;
      }
      case "layout/mxpresso_empty_view_0": {
        return R.layout.mxpresso_empty_view;
      }
      case "layout/mxpresso_enterprise_list_activity_0": {
        return R.layout.mxpresso_enterprise_list_activity;
      }
      case "layout/mxpresso_enterprise_service_detail_activity_0": {
        return R.layout.mxpresso_enterprise_service_detail_activity;
      }
      case "layout/mxpresso_enterprise_service_order_activity_0": {
        return R.layout.mxpresso_enterprise_service_order_activity;
      }
      case "layout/mxpresso_enterprise_service_order_detail_activity_0": {
        return R.layout.mxpresso_enterprise_service_order_detail_activity;
      }
      case "layout/mxpresso_enterprise_service_order_view_binder_0": {
        return R.layout.mxpresso_enterprise_service_order_view_binder;
      }
      case "layout/mxpresso_enterprise_service_view_binder_0": {
        return R.layout.mxpresso_enterprise_service_view_binder;
      }
      case "layout/mxpresso_express_activity_0": {
        return R.layout.mxpresso_express_activity;
      }
      case "layout/mxpresso_express_view_binder_0": {
        return R.layout.mxpresso_express_view_binder;
      }
      case "layout/mxpresso_goods_list_activity_0": {
        return R.layout.mxpresso_goods_list_activity;
      }
      case "layout/mxpresso_goods_view_binder_0": {
        return R.layout.mxpresso_goods_view_binder;
      }
      case "layout/mxpresso_include_consignee_by_other_0": {
        // The two consignee include tags return constants from the mxpresso R class, as their
        // getDataBinder cases do.
        return com.lanlaria.mxpresso.R.layout.mxpresso_include_consignee_by_other;
      }
      case "layout/mxpresso_include_consignee_by_self_0": {
        return com.lanlaria.mxpresso.R.layout.mxpresso_include_consignee_by_self;
      }
      case "layout/mxpresso_order_detail_activity_0": {
        return R.layout.mxpresso_order_detail_activity;
      }
      case "layout/mxpresso_print_list_activity_0": {
        return R.layout.mxpresso_print_list_activity;
      }
      case "layout/mxpresso_print_order_detail_activity_0": {
        return R.layout.mxpresso_print_order_detail_activity;
      }
      case "layout/mxpresso_print_order_view_binder_0": {
        return R.layout.mxpresso_print_order_view_binder;
      }
      case "layout/mxpresso_print_view_binder_0": {
        return R.layout.mxpresso_print_view_binder;
      }
      case "layout/mxpresso_qr_coffee_activity_0": {
        return R.layout.mxpresso_qr_coffee_activity;
      }
      case "layout/mxpresso_space_select_view_binder_0": {
        return R.layout.mxpresso_space_select_view_binder;
      }
      case "layout/opendoor_open_result_activity_0": {
        return R.layout.opendoor_open_result_activity;
      }
      case "layout/opendoor_adapter_lock_key_list_0": {
        return R.layout.opendoor_adapter_lock_key_list;
      }
      case "layout/opendoor_adapter_lock_key_list_include_0": {
        return R.layout.opendoor_adapter_lock_key_list_include;
      }
      case "layout/opendoor_all_door_key_activity_0": {
        return R.layout.opendoor_all_door_key_activity;
      }
      case "layout/opendoor_all_lock_title_view_binder_0": {
        return R.layout.opendoor_all_lock_title_view_binder;
      }
      case "layout/opendoor_all_lock_view_binder_0": {
        return R.layout.opendoor_all_lock_view_binder;
      }
      case "layout/opendoor_anim_view_0": {
        return R.layout.opendoor_anim_view;
      }
      case "layout/opendoor_choose_open_door_fragment_0": {
        return R.layout.opendoor_choose_open_door_fragment;
      }
      case "layout/opendoor_fast_open_door_fragment_0": {
        return R.layout.opendoor_fast_open_door_fragment;
      }
      case "layout/opendoor_include_lock_item_0": {
        return R.layout.opendoor_include_lock_item;
      }
      case "layout/opendoor_lock_empty_view_binder_0": {
        return R.layout.opendoor_lock_empty_view_binder;
      }
      case "layout/opendoor_lock_line_view_binder_0": {
        return R.layout.opendoor_lock_line_view_binder;
      }
      case "layout/opendoor_lock_title_view_binder_0": {
        return R.layout.opendoor_lock_title_view_binder;
      }
      case "layout/opendoor_near_0": {
        return R.layout.opendoor_near;
      }
      case "layout/activity_open_door_0": {
        return R.layout.activity_open_door;
      }
      case "layout/fragment_bluebooth_open_door_0": {
        return R.layout.fragment_bluebooth_open_door;
      }
      case "layout/order_activity_order_center_0": {
        // Nine of the ten order_ tags return meetingcenter constants, matching getDataBinder;
        // order_include_context is the exception.
        return com.lanlaria.meetingcenter.R.layout.order_activity_order_center;
      }
      case "layout/order_activity_order_detail_0": {
        return com.lanlaria.meetingcenter.R.layout.order_activity_order_detail;
      }
      case "layout/order_activity_pay_success_0": {
        return com.lanlaria.meetingcenter.R.layout.order_activity_pay_success;
      }
      case "layout/order_activity_rice_pay_0": {
        return com.lanlaria.meetingcenter.R.layout.order_activity_rice_pay;
      }
      case "layout/order_activity_select_coupon_0": {
        return com.lanlaria.meetingcenter.R.layout.order_activity_select_coupon;
      }
      case "layout/order_bottom_sheet_pay_dialog_0": {
        return com.lanlaria.meetingcenter.R.layout.order_bottom_sheet_pay_dialog;
      }
      case "layout/order_coupon_item_view_binder_0": {
        return com.lanlaria.meetingcenter.R.layout.order_coupon_item_view_binder;
      }
      case "layout/order_include_context_0": {
        // The order_ tag whose id comes from the ordercenter R class, matching getDataBinder.
        return com.lanlaria.ordercenter.R.layout.order_include_context;
      }
      case "layout/order_item_view_binder_0": {
        return com.lanlaria.meetingcenter.R.layout.order_item_view_binder;
      }
      case "layout/order_pay_tip_dialog_0": {
        return com.lanlaria.meetingcenter.R.layout.order_pay_tip_dialog;
      }
      case "layout/product_exchange_record_item_0": {
        return R.layout.product_exchange_record_item;
      }
      case "layout/team_activity_team_help_0": {
        // Returns the teamcenter constant, as do the team include tags, activity_complaint and
        // team_activity_edit_service below.
        return com.lanlaria.teamcenter.R.layout.team_activity_team_help;
      }
      case "layout/team_activity_team_detail_0": {
        return R.layout.team_activity_team_detail;
      }
      case "layout/team_activity_team_edit_0": {
        return R.layout.team_activity_team_edit;
      }
      case "layout/team_adapter_member_list_0": {
        return R.layout.team_adapter_member_list;
      }
      case "layout/team_adapter_member_list_include_0": {
        return com.lanlaria.teamcenter.R.layout.team_adapter_member_list_include;
      }
      case "layout/team_apply_view_binder_0": {
        return R.layout.team_apply_view_binder;
      }
      case "layout/team_friend_team_view_binder_0": {
        return R.layout.team_friend_team_view_binder;
      }
      case "layout/team_include_member_item_0": {
        return com.lanlaria.teamcenter.R.layout.team_include_member_item;
      }
      case "layout/team_include_team_coupon_0": {
        return com.lanlaria.teamcenter.R.layout.team_include_team_coupon;
      }
      case "layout/team_include_team_member_0": {
        return com.lanlaria.teamcenter.R.layout.team_include_team_member;
      }
      case "layout/team_include_team_purse_0": {
        return com.lanlaria.teamcenter.R.layout.team_include_team_purse;
      }
      case "layout/team_line_view_binder_0": {
        return R.layout.team_line_view_binder;
      }
      case "layout/team_meeting_join_member_view_binder_0": {
        return R.layout.team_meeting_join_member_view_binder;
      }
      case "layout/team_visitor_view_binder_0": {
        return R.layout.team_visitor_view_binder;
      }
      case "layout/toolbar_0": {
        // Round trip start: this id, fed to getDataBinder with a view tagged "layout/toolbar_0",
        // yields ToolbarBinding.
        return R.layout.toolbar;
      }
      case "layout/view_binder_benefit_0": {
        return R.layout.view_binder_benefit;
      }
      case "layout/view_binder_benefit_item_0": {
        return R.layout.view_binder_benefit_item;
      }
      case "layout/view_binder_enterprise_0": {
        return R.layout.view_binder_enterprise;
      }
      case "layout/view_binder_exchange_record_end_0": {
        return R.layout.view_binder_exchange_record_end;
      }
      case "layout/view_binder_face_header_item_0": {
        return R.layout.view_binder_face_header_item;
      }
      case "layout/view_binder_face_open_door_0": {
        return R.layout.view_binder_face_open_door;
      }
      case "layout/view_binder_friend_title_0": {
        // Returns the imcenter constant, matching the view_binder_friend_title case in
        // getDataBinder.
        return com.lanlaria.imcenter.R.layout.view_binder_friend_title;
      }
      case "layout/view_binder_index_banner_0": {
        return R.layout.view_binder_index_banner;
      }
      case "layout/view_binder_index_news_0": {
        return R.layout.view_binder_index_news;
      }
      case "layout/view_binder_index_tools_0": {
        return R.layout.view_binder_index_tools;
      }
      case "layout/view_binder_integral_record_header_0": {
        return R.layout.view_binder_integral_record_header;
      }
      case "layout/view_binder_integral_record_item_0": {
        return R.layout.view_binder_integral_record_item;
      }
      case "layout/view_binder_line_0": {
        return R.layout.view_binder_line;
      }
      case "layout/view_binder_my_face_0": {
        return R.layout.view_binder_my_face;
      }
      case "layout/view_binder_new_welfare_0": {
        // view_binder_new_welfare and view_binder_string_title return different ids here, even
        // though getDataBinder builds the same class for both.
        return R.layout.view_binder_new_welfare;
      }
      case "layout/view_binder_order_list_0": {
        return R.layout.view_binder_order_list;
      }
      case "layout/view_binder_point_exchange_0": {
        return R.layout.view_binder_point_exchange;
      }
      case "layout/view_binder_string_title_0": {
        return R.layout.view_binder_string_title;
      }
      case "layout/view_binder_user_header_item_0": {
        return R.layout.view_binder_user_header_item;
      }
      case "layout/view_binder_welfare_advert_0": {
        return R.layout.view_binder_welfare_advert;
      }
      case "layout/view_binder_welfare_register_0": {
        return R.layout.view_binder_welfare_register;
      }
      case "layout/meeting_activity_minutes_0": {
        // Returns the meetingcenter constant used by the minutes case in getDataBinder.
        return com.lanlaria.meetingcenter.R.layout.meeting_activity_minutes;
      }
      case "layout/circle_activity_topic_detail_0": {
        // Every circle_ tag returns a constant from the circle R class.
        return com.lanlaria.circle.R.layout.circle_activity_topic_detail;
      }
      case "layout/circle_topic_list_activity_0": {
        return com.lanlaria.circle.R.layout.circle_topic_list_activity;
      }
      case "layout/circle_article2_activity_0": {
        return com.lanlaria.circle.R.layout.circle_article2_activity;
      }
      case "layout/circle_article_activity_0": {
        return com.lanlaria.circle.R.layout.circle_article_activity;
      }
      case "layout/circle_attention_activity_0": {
        return com.lanlaria.circle.R.layout.circle_attention_activity;
      }
      case "layout/circle_edit_user_info_activity_0": {
        return com.lanlaria.circle.R.layout.circle_edit_user_info_activity;
      }
      case "layout/circle_find_service_publish_activity_0": {
        return com.lanlaria.circle.R.layout.circle_find_service_publish_activity;
      }
      case "layout/circle_modify_user_info_activity_0": {
        return com.lanlaria.circle.R.layout.circle_modify_user_info_activity;
      }
      case "layout/circle_publish_activity_0": {
        return com.lanlaria.circle.R.layout.circle_publish_activity;
      }
      case "layout/circle_welcome_1_activity_0": {
        return com.lanlaria.circle.R.layout.circle_welcome_1_activity;
      }
      case "layout/circle_welcome_2_activity_0": {
        return com.lanlaria.circle.R.layout.circle_welcome_2_activity;
      }
      case "layout/circle_welcome_3_activity_0": {
        return com.lanlaria.circle.R.layout.circle_welcome_3_activity;
      }
      case "layout/circle_welcome_4_activity_0": {
        return com.lanlaria.circle.R.layout.circle_welcome_4_activity;
      }
      case "layout/circle_mxpresso_coupon_activity_0": {
        return com.lanlaria.circle.R.layout.circle_mxpresso_coupon_activity;
      }
      case "layout/circle_find_service_label_activity_0": {
        return com.lanlaria.circle.R.layout.circle_find_service_label_activity;
      }
      case "layout/activity_complaint_0": {
        // Returns the teamcenter constant despite the tag's activity_ prefix, matching
        // getDataBinder.
        return com.lanlaria.teamcenter.R.layout.activity_complaint;
      }
      case "layout/team_activity_edit_service_0": {
        return com.lanlaria.teamcenter.R.layout.team_activity_edit_service;
      }
    }
    // Any non-null tag not listed above ends here with 0, the same result as a null tag.
    return 0;
  }

  /**
   * Looks an integer id up in the five-name table of InnerBrLookup. Ids 0 to 4 give "_all",
   * "account", "data", "entity" and "money" in that order. Any other id, such as -1 or 5, gives
   * null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked so that no id can raise ArrayIndexOutOfBoundsException. With five
    // entries the valid ids are 0 to 4; 5 fails the second test and -1 the first.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The id is used directly as the array index, so id 2 returns "data".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Handles bindings made from several root views. It returns null for every input and reads none
   * of its arguments, so no layout in this mapper can be bound through a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // No layout has a multi-view form here, so a caller always receives null from this overload.
    return null;
  }

  /**
   * Nested static class holding the name table. By Java's class initialization rules, its array is
   * created the first time sKeys is read, which happens in convertBrIdToString, not when the
   * mapper is constructed.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its id. Inserting a name before "money" would move "money" from
     * 4 to 5 and shift any later entries the same way, so every caller holding the old id would
     * get a different name.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"account"
      ,"data"
      ,"entity"
      ,"money"};
  }
}

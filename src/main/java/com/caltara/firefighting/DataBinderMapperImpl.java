/*
 * Resolves Android data binding classes for this module's layouts: given a layout resource id and
 * an inflated root view, it picks the matching BindingImpl class and constructs it, or returns
 * null for ids it does not know. A static SparseIntArray first turns each R.layout id into a
 * compact local constant from 1 to 80. A switch on that constant then checks the root view's tag
 * against one exact string before building the binding. A second table maps those same tag strings
 * back to R.layout ids, and a third maps binding-variable ids to their names, while layouts
 * outside these tables are left to the two mappers returned by collectDependencies.
 */
package com.caltara.firefighting;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.caltara.firefighting.databinding.ABindingImpl;
import com.caltara.firefighting.databinding.AaBindingImpl;
import com.caltara.firefighting.databinding.AaHeadBindingImpl;
import com.caltara.firefighting.databinding.AaaBindingImpl;
import com.caltara.firefighting.databinding.ActivityAboutusBindingImpl;
import com.caltara.firefighting.databinding.ActivityAdddisasterBindingImpl;
import com.caltara.firefighting.databinding.ActivityAdddispatchBindingImpl;
import com.caltara.firefighting.databinding.ActivityChangepwdBindingImpl;
import com.caltara.firefighting.databinding.ActivityChangepwdsucceedBindingImpl;
import com.caltara.firefighting.databinding.ActivityDevicenumBindingImpl;
import com.caltara.firefighting.databinding.ActivityDisasterBindingImpl;
import com.caltara.firefighting.databinding.ActivityDispatchdetailBindingImpl;
import com.caltara.firefighting.databinding.ActivityEditdisasterBindingImpl;
import com.caltara.firefighting.databinding.ActivityEditinfoBindingImpl;
import com.caltara.firefighting.databinding.ActivityEquipBindingImpl;
import com.caltara.firefighting.databinding.ActivityFeedbackBindingImpl;
import com.caltara.firefighting.databinding.ActivityLiveBindingImpl;
import com.caltara.firefighting.databinding.ActivityLoginBindingImpl;
import com.caltara.firefighting.databinding.ActivityMainBindingImpl;
import com.caltara.firefighting.databinding.ActivityMessageBindingImpl;
import com.caltara.firefighting.databinding.ActivityOperateMainBindingImpl;
import com.caltara.firefighting.databinding.ActivityOperatefeedbackBindingImpl;
import com.caltara.firefighting.databinding.ActivityProductBindingImpl;
import com.caltara.firefighting.databinding.ActivitySearchaddressBindingImpl;
import com.caltara.firefighting.databinding.ActivitySearchaddressresBindingImpl;
import com.caltara.firefighting.databinding.ActivitySearchdevBindingImpl;
import com.caltara.firefighting.databinding.ActivitySearchdeviceBindingImpl;
import com.caltara.firefighting.databinding.ActivitySearchdevresBindingImpl;
import com.caltara.firefighting.databinding.ActivitySeeliveBindingImpl;
import com.caltara.firefighting.databinding.ActivitySettingBindingImpl;
import com.caltara.firefighting.databinding.ActivityStartBindingImpl;
import com.caltara.firefighting.databinding.ActivityVideoBindingImpl;
import com.caltara.firefighting.databinding.ActivityWebviewBindingImpl;
import com.caltara.firefighting.databinding.FragmentAdddeviceBindingImpl;
import com.caltara.firefighting.databinding.FragmentDispatchBindingImpl;
import com.caltara.firefighting.databinding.FragmentEnddisasterBindingImpl;
import com.caltara.firefighting.databinding.FragmentEndliveBindingImpl;
import com.caltara.firefighting.databinding.FragmentEndmyliveBindingImpl;
import com.caltara.firefighting.databinding.FragmentLiveBindingImpl;
import com.caltara.firefighting.databinding.FragmentLivelistBindingImpl;
import com.caltara.firefighting.databinding.FragmentMineBindingImpl;
import com.caltara.firefighting.databinding.FragmentMonitorBindingImpl;
import com.caltara.firefighting.databinding.FragmentOperateBindingImpl;
import com.caltara.firefighting.databinding.FragmentUpdateBindingImpl;
import com.caltara.firefighting.databinding.FragmentVideoBindingImpl;
import com.caltara.firefighting.databinding.FragmentVideochildBindingImpl;
import com.caltara.firefighting.databinding.FragmentVideolistBindingImpl;
import com.caltara.firefighting.databinding.ItemAdddispatchBindingImpl;
import com.caltara.firefighting.databinding.ItemAddressHistoryBindingImpl;
import com.caltara.firefighting.databinding.ItemAddressSearchBindingImpl;
import com.caltara.firefighting.databinding.ItemDevice1BindingImpl;
import com.caltara.firefighting.databinding.ItemDevice2BindingImpl;
import com.caltara.firefighting.databinding.ItemDeviceBindingImpl;
import com.caltara.firefighting.databinding.ItemDeviceTitleBindingImpl;
import com.caltara.firefighting.databinding.ItemDevicechildBindingImpl;
import com.caltara.firefighting.databinding.ItemDevicenumBindingImpl;
import com.caltara.firefighting.databinding.ItemDisasterBindingImpl;
import com.caltara.firefighting.databinding.ItemDispatchBindingImpl;
import com.caltara.firefighting.databinding.ItemDispatchChildBindingImpl;
import com.caltara.firefighting.databinding.ItemDispatchDetailBindingImpl;
import com.caltara.firefighting.databinding.ItemEquipCountBindingImpl;
import com.caltara.firefighting.databinding.ItemEquipcBindingImpl;
import com.caltara.firefighting.databinding.ItemEquippBindingImpl;
import com.caltara.firefighting.databinding.ItemFeedbackBindingImpl;
import com.caltara.firefighting.databinding.ItemLiveBindingImpl;
import com.caltara.firefighting.databinding.ItemMessageBindingImpl;
import com.caltara.firefighting.databinding.ItemOperateBindingImpl;
import com.caltara.firefighting.databinding.ItemSearchaddressBindingImpl;
import com.caltara.firefighting.databinding.ItemSearchhistoryBindingImpl;
import com.caltara.firefighting.databinding.ItemVideoBindingImpl;
import com.caltara.firefighting.databinding.ItemVideotopBindingImpl;
import com.caltara.firefighting.databinding.LayoutDeviceBindingImpl;
import com.caltara.firefighting.databinding.LayoutDevicebannerBindingImpl;
import com.caltara.firefighting.databinding.LayoutDevicebannerDisasterBindingImpl;
import com.caltara.firefighting.databinding.LayoutDeviceinfoBindingImpl;
import com.caltara.firefighting.databinding.LayoutDisasterTypeBindingImpl;
import com.caltara.firefighting.databinding.LayoutLiveTypeBindingImpl;
import com.caltara.firefighting.databinding.LayoutMonitorScreenBindingImpl;
import com.caltara.firefighting.databinding.LayoutSearchTypeBindingImpl;
import com.caltara.firefighting.databinding.LayoutVideoTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four parallel lists must stay in step: the LAYOUT_ constants, the INTERNAL_LAYOUT_ID_LOOKUP
 * entries, the switch cases in the single-view getDataBinder and the InnerLayoutIdLookup keys.
 * Adding a layout means touching all four. A layout that is in the lookup table but has no case
 * leaves the switch unmatched and yields null, and a layout with a case but no table entry can
 * never reach that case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats a value of 0 or less as not handled here, so a constant of 0 could never
   * be dispatched to its case.
   */
  private static final int LAYOUT_A = 1;

  private static final int LAYOUT_AA = 2;

  private static final int LAYOUT_AAHEAD = 3;

  private static final int LAYOUT_AAA = 4;

  /**
   * Activity layouts take 5 through 33. The values only need to be distinct and positive; they are
   * dense, with no gaps, and they follow the ASCII order of the layout resource names.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 5;

  private static final int LAYOUT_ACTIVITYADDDISASTER = 6;

  private static final int LAYOUT_ACTIVITYADDDISPATCH = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPWDSUCCEED = 9;

  private static final int LAYOUT_ACTIVITYDEVICENUM = 10;

  private static final int LAYOUT_ACTIVITYDISASTER = 11;

  private static final int LAYOUT_ACTIVITYDISPATCHDETAIL = 12;

  private static final int LAYOUT_ACTIVITYEDITDISASTER = 13;

  private static final int LAYOUT_ACTIVITYEDITINFO = 14;

  private static final int LAYOUT_ACTIVITYEQUIP = 15;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 16;

  private static final int LAYOUT_ACTIVITYLIVE = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMESSAGE = 20;

  private static final int LAYOUT_ACTIVITYOPERATEMAIN = 21;

  private static final int LAYOUT_ACTIVITYOPERATEFEEDBACK = 22;

  private static final int LAYOUT_ACTIVITYPRODUCT = 23;

  private static final int LAYOUT_ACTIVITYSEARCHADDRESS = 24;

  private static final int LAYOUT_ACTIVITYSEARCHADDRESSRES = 25;

  private static final int LAYOUT_ACTIVITYSEARCHDEV = 26;

  private static final int LAYOUT_ACTIVITYSEARCHDEVICE = 27;

  private static final int LAYOUT_ACTIVITYSEARCHDEVRES = 28;

  private static final int LAYOUT_ACTIVITYSEELIVE = 29;

  private static final int LAYOUT_ACTIVITYSETTING = 30;

  private static final int LAYOUT_ACTIVITYSTART = 31;

  private static final int LAYOUT_ACTIVITYVIDEO = 32;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 33;

  /**
   * Fragment layouts take 34 through 47, continuing straight on from the last activity constant,
   * 33, with no gap.
   */
  private static final int LAYOUT_FRAGMENTADDDEVICE = 34;

  private static final int LAYOUT_FRAGMENTDISPATCH = 35;

  private static final int LAYOUT_FRAGMENTENDDISASTER = 36;

  private static final int LAYOUT_FRAGMENTENDLIVE = 37;

  private static final int LAYOUT_FRAGMENTENDMYLIVE = 38;

  private static final int LAYOUT_FRAGMENTLIVE = 39;

  private static final int LAYOUT_FRAGMENTLIVELIST = 40;

  private static final int LAYOUT_FRAGMENTMINE = 41;

  private static final int LAYOUT_FRAGMENTMONITOR = 42;

  private static final int LAYOUT_FRAGMENTOPERATE = 43;

  private static final int LAYOUT_FRAGMENTUPDATE = 44;

  private static final int LAYOUT_FRAGMENTVIDEO = 45;

  private static final int LAYOUT_FRAGMENTVIDEOCHILD = 46;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 47;

  /**
   * Item layouts take 48 through 71, the largest of the groups with 24 constants.
   */
  private static final int LAYOUT_ITEMADDDISPATCH = 48;

  private static final int LAYOUT_ITEMADDRESSHISTORY = 49;

  private static final int LAYOUT_ITEMADDRESSSEARCH = 50;

  private static final int LAYOUT_ITEMDEVICE = 51;

  private static final int LAYOUT_ITEMDEVICE1 = 52;

  private static final int LAYOUT_ITEMDEVICE2 = 53;

  /**
   * item_device_title (54) sits after item_device2 (53) and before item_devicechild (55) because
   * in ASCII '_' sorts after the digits but before lowercase letters. The same rule puts
   * item_equip_count (61) before item_equipc (62). The order has no effect at runtime; only
   * distinctness matters.
   */
  private static final int LAYOUT_ITEMDEVICETITLE = 54;

  private static final int LAYOUT_ITEMDEVICECHILD = 55;

  private static final int LAYOUT_ITEMDEVICENUM = 56;

  private static final int LAYOUT_ITEMDISASTER = 57;

  private static final int LAYOUT_ITEMDISPATCH = 58;

  private static final int LAYOUT_ITEMDISPATCHCHILD = 59;

  private static final int LAYOUT_ITEMDISPATCHDETAIL = 60;

  private static final int LAYOUT_ITEMEQUIPCOUNT = 61;

  private static final int LAYOUT_ITEMEQUIPC = 62;

  private static final int LAYOUT_ITEMEQUIPP = 63;

  private static final int LAYOUT_ITEMFEEDBACK = 64;

  private static final int LAYOUT_ITEMLIVE = 65;

  private static final int LAYOUT_ITEMMESSAGE = 66;

  private static final int LAYOUT_ITEMOPERATE = 67;

  private static final int LAYOUT_ITEMSEARCHADDRESS = 68;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 69;

  private static final int LAYOUT_ITEMVIDEO = 70;

  private static final int LAYOUT_ITEMVIDEOTOP = 71;

  /**
   * Layouts whose resource names begin with layout_ take 72 through 80.
   */
  private static final int LAYOUT_LAYOUTDEVICE = 72;

  private static final int LAYOUT_LAYOUTDEVICEBANNER = 73;

  private static final int LAYOUT_LAYOUTDEVICEBANNERDISASTER = 74;

  private static final int LAYOUT_LAYOUTDEVICEINFO = 75;

  private static final int LAYOUT_LAYOUTDISASTERTYPE = 76;

  private static final int LAYOUT_LAYOUTLIVETYPE = 77;

  private static final int LAYOUT_LAYOUTMONITORSCREEN = 78;

  private static final int LAYOUT_LAYOUTSEARCHTYPE = 79;

  /**
   * 80 is the highest local id and also the number of constants, of lookup entries, of switch
   * cases and of InnerLayoutIdLookup keys; both lookup tables are created with this count as their
   * initial capacity.
   */
  private static final int LAYOUT_LAYOUTVIDEOTYPE = 80;

  /**
   * Translates R.layout ids, which are arbitrary integers assigned by the resource build, into the
   * small LAYOUT_ constants above so getDataBinder can switch on them. It is static and filled
   * once when the class is initialised, then only read. Its initial capacity of 80 equals the
   * number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Runs once during class initialisation, before any getDataBinder call can read the table.
    // Each put pairs one resource with one constant. A duplicate key would silently overwrite the
    // earlier pairing, and an omitted put leaves that layout's switch case unreachable, so
    // getDataBinder would return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a, LAYOUT_A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aa, LAYOUT_AA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aa_head, LAYOUT_AAHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaa, LAYOUT_AAA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adddisaster, LAYOUT_ACTIVITYADDDISASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adddispatch, LAYOUT_ACTIVITYADDDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changepwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changepwdsucceed, LAYOUT_ACTIVITYCHANGEPWDSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devicenum, LAYOUT_ACTIVITYDEVICENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disaster, LAYOUT_ACTIVITYDISASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dispatchdetail, LAYOUT_ACTIVITYDISPATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editdisaster, LAYOUT_ACTIVITYEDITDISASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editinfo, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equip, LAYOUT_ACTIVITYEQUIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_main, LAYOUT_ACTIVITYOPERATEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operatefeedback, LAYOUT_ACTIVITYOPERATEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product, LAYOUT_ACTIVITYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchaddress, LAYOUT_ACTIVITYSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchaddressres, LAYOUT_ACTIVITYSEARCHADDRESSRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchdev, LAYOUT_ACTIVITYSEARCHDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchdevice, LAYOUT_ACTIVITYSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchdevres, LAYOUT_ACTIVITYSEARCHDEVRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seelive, LAYOUT_ACTIVITYSEELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // Fragment resources start here at 34. Because the puts follow constant order, it is easy to
    // confirm that each value from 1 to 80 appears exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adddevice, LAYOUT_FRAGMENTADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dispatch, LAYOUT_FRAGMENTDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enddisaster, LAYOUT_FRAGMENTENDDISASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_endlive, LAYOUT_FRAGMENTENDLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_endmylive, LAYOUT_FRAGMENTENDMYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livelist, LAYOUT_FRAGMENTLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor, LAYOUT_FRAGMENTMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operate, LAYOUT_FRAGMENTOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update, LAYOUT_FRAGMENTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videochild, LAYOUT_FRAGMENTVIDEOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videolist, LAYOUT_FRAGMENTVIDEOLIST);
    // Item resources start here at 48. Note that item_device (51), item_device1 (52) and
    // item_device2 (53) are three separate resources with three separate constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adddispatch, LAYOUT_ITEMADDDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_history, LAYOUT_ITEMADDRESSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_search, LAYOUT_ITEMADDRESSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device1, LAYOUT_ITEMDEVICE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device2, LAYOUT_ITEMDEVICE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_title, LAYOUT_ITEMDEVICETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devicechild, LAYOUT_ITEMDEVICECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devicenum, LAYOUT_ITEMDEVICENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disaster, LAYOUT_ITEMDISASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dispatch, LAYOUT_ITEMDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dispatch_child, LAYOUT_ITEMDISPATCHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dispatch_detail, LAYOUT_ITEMDISPATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equip_count, LAYOUT_ITEMEQUIPCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipc, LAYOUT_ITEMEQUIPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipp, LAYOUT_ITEMEQUIPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live, LAYOUT_ITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operate, LAYOUT_ITEMOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_searchaddress, LAYOUT_ITEMSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_searchhistory, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videotop, LAYOUT_ITEMVIDEOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device, LAYOUT_LAYOUTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_devicebanner, LAYOUT_LAYOUTDEVICEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_devicebanner_disaster, LAYOUT_LAYOUTDEVICEBANNERDISASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deviceinfo, LAYOUT_LAYOUTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_disaster_type, LAYOUT_LAYOUTDISASTERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_type, LAYOUT_LAYOUTLIVETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_screen, LAYOUT_LAYOUTMONITORSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_type, LAYOUT_LAYOUTSEARCHTYPE);
    // The last pair, for constant 80. After this block the table holds exactly 80 entries, and
    // nothing in this class changes it later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_type, LAYOUT_LAYOUTVIDEOTYPE);
  }

  /**
   * Builds the binding for a layout with a single root view. It first translates layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal the one string
   * recorded for that layout, and only then constructs the matching BindingImpl with the given
   * component and view. Unknown layout ids return null. Known ids with a missing tag throw
   * RuntimeException, and known ids with a different tag throw IllegalArgumentException naming the
   * layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId = R.layout.activity_login gives 18 (LAYOUT_ACTIVITYLOGIN). An id that is
    // not one of the 80 registered resources, such as a layout from a dependency module, is absent
    // and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 is the miss value, so this guard sends foreign layout ids straight to the final return
    // null instead of into the switch. Their view's tag is never read, so an untagged view is
    // harmless in that case.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is consulted; the method never looks at child views.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException. A tag that is present but wrong
      // gets the IllegalArgumentException used in the cases below, so the two failures can be told
      // apart by type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. Control never falls from one case into
      // the next, and once a case matches it never reaches the final return null. There is no
      // default branch: a positive value without a case would leave the switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_A: {
          // The literal is the receiver of equals, so a tag of a non-String type simply compares
          // unequal and leads to the exception below instead of a ClassCastException. The
          // comparison is exact and case-sensitive.
          if ("layout/a_0".equals(tag)) {
            // A new binding object is created on every call and nothing is cached here, so two
            // calls for the same view yield two distinct instances.
            return new ABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a is invalid. Received: " + tag);
        }
        case  LAYOUT_AA: {
          if ("layout/aa_0".equals(tag)) {
            return new AaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aa is invalid. Received: " + tag);
        }
        case  LAYOUT_AAHEAD: {
          if ("layout/aa_head_0".equals(tag)) {
            return new AaHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aa_head is invalid. Received: " + tag);
        }
        case  LAYOUT_AAA: {
          if ("layout/aaa_0".equals(tag)) {
            return new AaaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aaa is invalid. Received: " + tag);
        }
        // Activity cases start here. Worked path: R.layout.activity_aboutus maps to 5, and this
        // case accepts only the tag "layout/activity_aboutus_0".
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDISASTER: {
          if ("layout/activity_adddisaster_0".equals(tag)) {
            return new ActivityAdddisasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adddisaster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDISPATCH: {
          if ("layout/activity_adddispatch_0".equals(tag)) {
            return new ActivityAdddispatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adddispatch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_changepwd_0".equals(tag)) {
            return new ActivityChangepwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_changepwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWDSUCCEED: {
          if ("layout/activity_changepwdsucceed_0".equals(tag)) {
            return new ActivityChangepwdsucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_changepwdsucceed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICENUM: {
          if ("layout/activity_devicenum_0".equals(tag)) {
            return new ActivityDevicenumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devicenum is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISASTER: {
          if ("layout/activity_disaster_0".equals(tag)) {
            return new ActivityDisasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disaster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPATCHDETAIL: {
          if ("layout/activity_dispatchdetail_0".equals(tag)) {
            return new ActivityDispatchdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dispatchdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDISASTER: {
          if ("layout/activity_editdisaster_0".equals(tag)) {
            return new ActivityEditdisasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editdisaster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITINFO: {
          if ("layout/activity_editinfo_0".equals(tag)) {
            return new ActivityEditinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUIP: {
          if ("layout/activity_equip_0".equals(tag)) {
            return new ActivityEquipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        // Worked path: layoutId R.layout.activity_login maps to 18, which selects this case. The
        // tag "layout/activity_login_0" passes, and an ActivityLoginBindingImpl wraps the given
        // view.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // If the same root view instead carried "layout/activity_main_0", the message would read
          // "The tag for activity_login is invalid. Received: layout/activity_main_0". The
          // layoutId chooses the case; the tag only confirms it.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The tag check ties a view to this binding class. Passing R.layout.activity_main together
        // with a view inflated from any other layout fails here, even though the id itself is
        // known.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        // Constant and class names drop the underscores of activity_operate_main
        // (LAYOUT_ACTIVITYOPERATEMAIN, ActivityOperateMainBindingImpl), but the tag keeps them
        // exactly as in the resource name.
        case  LAYOUT_ACTIVITYOPERATEMAIN: {
          if ("layout/activity_operate_main_0".equals(tag)) {
            return new ActivityOperateMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATEFEEDBACK: {
          if ("layout/activity_operatefeedback_0".equals(tag)) {
            return new ActivityOperatefeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operatefeedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCT: {
          if ("layout/activity_product_0".equals(tag)) {
            return new ActivityProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHADDRESS: {
          if ("layout/activity_searchaddress_0".equals(tag)) {
            return new ActivitySearchaddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searchaddress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHADDRESSRES: {
          if ("layout/activity_searchaddressres_0".equals(tag)) {
            return new ActivitySearchaddressresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searchaddressres is invalid. Received: " + tag);
        }
        // activity_searchdev, activity_searchdevice and activity_searchdevres share a prefix, but
        // equals compares whole strings. A view tagged "layout/activity_searchdevice_0" is
        // therefore rejected by this case and is accepted only under LAYOUT_ACTIVITYSEARCHDEVICE
        // (27).
        case  LAYOUT_ACTIVITYSEARCHDEV: {
          if ("layout/activity_searchdev_0".equals(tag)) {
            return new ActivitySearchdevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searchdev is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDEVICE: {
          if ("layout/activity_searchdevice_0".equals(tag)) {
            return new ActivitySearchdeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searchdevice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDEVRES: {
          if ("layout/activity_searchdevres_0".equals(tag)) {
            return new ActivitySearchdevresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searchdevres is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEELIVE: {
          if ("layout/activity_seelive_0".equals(tag)) {
            return new ActivitySeeliveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seelive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Fragment cases follow the same three steps as the activity cases: table lookup, exact
        // tag check, construction. For example, R.layout.fragment_adddevice maps to 34 and needs
        // the tag "layout/fragment_adddevice_0".
        case  LAYOUT_FRAGMENTADDDEVICE: {
          if ("layout/fragment_adddevice_0".equals(tag)) {
            return new FragmentAdddeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adddevice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPATCH: {
          if ("layout/fragment_dispatch_0".equals(tag)) {
            return new FragmentDispatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dispatch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENDDISASTER: {
          if ("layout/fragment_enddisaster_0".equals(tag)) {
            return new FragmentEnddisasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enddisaster is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENDLIVE: {
          if ("layout/fragment_endlive_0".equals(tag)) {
            return new FragmentEndliveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_endlive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENDMYLIVE: {
          if ("layout/fragment_endmylive_0".equals(tag)) {
            return new FragmentEndmyliveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_endmylive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELIST: {
          if ("layout/fragment_livelist_0".equals(tag)) {
            return new FragmentLivelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_livelist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONITOR: {
          if ("layout/fragment_monitor_0".equals(tag)) {
            return new FragmentMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATE: {
          if ("layout/fragment_operate_0".equals(tag)) {
            return new FragmentOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATE: {
          if ("layout/fragment_update_0".equals(tag)) {
            return new FragmentUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCHILD: {
          if ("layout/fragment_videochild_0".equals(tag)) {
            return new FragmentVideochildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videochild is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIST: {
          if ("layout/fragment_videolist_0".equals(tag)) {
            return new FragmentVideolistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videolist is invalid. Received: " + tag);
        }
        // Item cases start here at 48 and behave the same way. Each call for a different root view
        // yields its own binding instance.
        case  LAYOUT_ITEMADDDISPATCH: {
          if ("layout/item_adddispatch_0".equals(tag)) {
            return new ItemAdddispatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adddispatch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSHISTORY: {
          if ("layout/item_address_history_0".equals(tag)) {
            return new ItemAddressHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSSEARCH: {
          if ("layout/item_address_search_0".equals(tag)) {
            return new ItemAddressSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        // item_device (51), item_device1 (52) and item_device2 (53) are distinct. A view tagged
        // "layout/item_device1_0" passed with R.layout.item_device fails the check in the case
        // above, so it is never bound with the wrong class.
        case  LAYOUT_ITEMDEVICE1: {
          if ("layout/item_device1_0".equals(tag)) {
            return new ItemDevice1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE2: {
          if ("layout/item_device2_0".equals(tag)) {
            return new ItemDevice2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICETITLE: {
          if ("layout/item_device_title_0".equals(tag)) {
            return new ItemDeviceTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICECHILD: {
          if ("layout/item_devicechild_0".equals(tag)) {
            return new ItemDevicechildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_devicechild is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICENUM: {
          if ("layout/item_devicenum_0".equals(tag)) {
            return new ItemDevicenumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_devicenum is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISASTER: {
          if ("layout/item_disaster_0".equals(tag)) {
            return new ItemDisasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_disaster is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISPATCH: {
          if ("layout/item_dispatch_0".equals(tag)) {
            return new ItemDispatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dispatch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISPATCHCHILD: {
          if ("layout/item_dispatch_child_0".equals(tag)) {
            return new ItemDispatchChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dispatch_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISPATCHDETAIL: {
          if ("layout/item_dispatch_detail_0".equals(tag)) {
            return new ItemDispatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dispatch_detail is invalid. Received: " + tag);
        }
        // item_equip_count (61) and item_equipc (62) differ by an underscore and a suffix. Each
        // accepts only its own tag string.
        case  LAYOUT_ITEMEQUIPCOUNT: {
          if ("layout/item_equip_count_0".equals(tag)) {
            return new ItemEquipCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equip_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPC: {
          if ("layout/item_equipc_0".equals(tag)) {
            return new ItemEquipcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPP: {
          if ("layout/item_equipp_0".equals(tag)) {
            return new ItemEquippBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACK: {
          if ("layout/item_feedback_0".equals(tag)) {
            return new ItemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVE: {
          if ("layout/item_live_0".equals(tag)) {
            return new ItemLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATE: {
          if ("layout/item_operate_0".equals(tag)) {
            return new ItemOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHADDRESS: {
          if ("layout/item_searchaddress_0".equals(tag)) {
            return new ItemSearchaddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_searchaddress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_searchhistory_0".equals(tag)) {
            return new ItemSearchhistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_searchhistory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTOP: {
          if ("layout/item_videotop_0".equals(tag)) {
            return new ItemVideotopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_videotop is invalid. Received: " + tag);
        }
        // Cases for layout_ resources start here at 72, with the same tag rule.
        case  LAYOUT_LAYOUTDEVICE: {
          if ("layout/layout_device_0".equals(tag)) {
            return new LayoutDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICEBANNER: {
          if ("layout/layout_devicebanner_0".equals(tag)) {
            return new LayoutDevicebannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_devicebanner is invalid. Received: " + tag);
        }
        // layout_devicebanner (73) and layout_devicebanner_disaster (74) have different tags, and
        // the shorter one never matches the longer one, because equals does not compare by prefix.
        case  LAYOUT_LAYOUTDEVICEBANNERDISASTER: {
          if ("layout/layout_devicebanner_disaster_0".equals(tag)) {
            return new LayoutDevicebannerDisasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_devicebanner_disaster is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICEINFO: {
          if ("layout/layout_deviceinfo_0".equals(tag)) {
            return new LayoutDeviceinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deviceinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDISASTERTYPE: {
          if ("layout/layout_disaster_type_0".equals(tag)) {
            return new LayoutDisasterTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_disaster_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVETYPE: {
          if ("layout/layout_live_type_0".equals(tag)) {
            return new LayoutLiveTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMONITORSCREEN: {
          if ("layout/layout_monitor_screen_0".equals(tag)) {
            return new LayoutMonitorScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_monitor_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHTYPE: {
          if ("layout/layout_search_type_0".equals(tag)) {
            return new LayoutSearchTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_type is invalid. Received: " + tag);
        }
        // The last case, for 80. With it the switch has a case for every value from 1 to 80, so
        // every id found in INTERNAL_LAYOUT_ID_LOOKUP either returns a binding or throws.
        case  LAYOUT_LAYOUTVIDEOTYPE: {
          if ("layout/layout_video_type_0".equals(tag)) {
            return new LayoutVideoTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. The null result means this
    // mapper has no binding for the id.
    return null;
  }

  /**
   * Overload for a layout described by several root views. It returns null for a null or empty
   * array. Otherwise it looks up the layout id the same way as the single-view method and reads
   * only the tag of views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so neither a null array nor a zero-length one can throw
    // here.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an unknown id yields 0, skips the tag check
    // and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. views[0] itself must be non-null, or the getTag call
      // throws NullPointerException.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout id with an untagged first view throws
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so for any id in the table the method returns null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    // null both for ids outside the table and, as the empty switch shows, for ids inside it whose
    // first view has a tag.
    return null;
  }

  /**
   * The reverse of the tag check: maps a root tag string to its R.layout id through
   * InnerLayoutIdLookup. Example: "layout/item_video_0" gives R.layout.item_video, while
   * "layout/item_video_1", "item_video" or any other unknown string gives 0, and so does null.
   */
  @Override
  public int getLayoutId(String tag) {
    // null is answered with 0 here, before the map is touched.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null on a miss. The ternary turns that into 0 before unboxing, because
    // unboxing a null Integer would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup: 0 gives "_all", 1 "fragment", 2
   * "activity" and 3 "bean". SparseArray.get returns null for any other id, for example 4 or -1,
   * and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Layout ids not handled here are resolved by these mappers. The list has the base-adapters
   * mapper first and com.caltara.base's mapper second.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and two new mapper instances are built on every call; this class caches none of
    // them. The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.caltara.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initialises it, and so runs its static block, only when sKeys is first
   * touched. That happens on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys run densely from 0 to 3, and each maps to a distinct name that convertBrIdToString
      // returns unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "activity");
      sKeys.put(3, "bean");
    }
  }

  /**
   * Keyed by exactly the tag strings that getDataBinder compares, with the R.layout id as the
   * value, so getLayoutId(tag) answers the switch's question in reverse. Like InnerBrLookup, it is
   * filled on first use, here on the first getLayoutId call with a non-null tag. A key edited in
   * one place but not the other would make getLayoutId and getDataBinder disagree about the same
   * view.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Each value is the same R.layout field used in INTERNAL_LAYOUT_ID_LOOKUP, written fully
      // qualified. All keys are distinct, so every put adds an entry; a repeated key would replace
      // the earlier value.
      sKeys.put("layout/a_0", com.caltara.firefighting.R.layout.a);
      sKeys.put("layout/aa_0", com.caltara.firefighting.R.layout.aa);
      sKeys.put("layout/aa_head_0", com.caltara.firefighting.R.layout.aa_head);
      sKeys.put("layout/aaa_0", com.caltara.firefighting.R.layout.aaa);
      sKeys.put("layout/activity_aboutus_0", com.caltara.firefighting.R.layout.activity_aboutus);
      sKeys.put("layout/activity_adddisaster_0", com.caltara.firefighting.R.layout.activity_adddisaster);
      sKeys.put("layout/activity_adddispatch_0", com.caltara.firefighting.R.layout.activity_adddispatch);
      sKeys.put("layout/activity_changepwd_0", com.caltara.firefighting.R.layout.activity_changepwd);
      sKeys.put("layout/activity_changepwdsucceed_0", com.caltara.firefighting.R.layout.activity_changepwdsucceed);
      sKeys.put("layout/activity_devicenum_0", com.caltara.firefighting.R.layout.activity_devicenum);
      sKeys.put("layout/activity_disaster_0", com.caltara.firefighting.R.layout.activity_disaster);
      sKeys.put("layout/activity_dispatchdetail_0", com.caltara.firefighting.R.layout.activity_dispatchdetail);
      sKeys.put("layout/activity_editdisaster_0", com.caltara.firefighting.R.layout.activity_editdisaster);
      sKeys.put("layout/activity_editinfo_0", com.caltara.firefighting.R.layout.activity_editinfo);
      sKeys.put("layout/activity_equip_0", com.caltara.firefighting.R.layout.activity_equip);
      sKeys.put("layout/activity_feedback_0", com.caltara.firefighting.R.layout.activity_feedback);
      sKeys.put("layout/activity_live_0", com.caltara.firefighting.R.layout.activity_live);
      sKeys.put("layout/activity_login_0", com.caltara.firefighting.R.layout.activity_login);
      // Round trip: getLayoutId("layout/activity_main_0") gives R.layout.activity_main.
      // getDataBinder with that id maps it to 19 and then accepts only a view tagged with that
      // same string.
      sKeys.put("layout/activity_main_0", com.caltara.firefighting.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.caltara.firefighting.R.layout.activity_message);
      sKeys.put("layout/activity_operate_main_0", com.caltara.firefighting.R.layout.activity_operate_main);
      sKeys.put("layout/activity_operatefeedback_0", com.caltara.firefighting.R.layout.activity_operatefeedback);
      sKeys.put("layout/activity_product_0", com.caltara.firefighting.R.layout.activity_product);
      sKeys.put("layout/activity_searchaddress_0", com.caltara.firefighting.R.layout.activity_searchaddress);
      sKeys.put("layout/activity_searchaddressres_0", com.caltara.firefighting.R.layout.activity_searchaddressres);
      sKeys.put("layout/activity_searchdev_0", com.caltara.firefighting.R.layout.activity_searchdev);
      sKeys.put("layout/activity_searchdevice_0", com.caltara.firefighting.R.layout.activity_searchdevice);
      sKeys.put("layout/activity_searchdevres_0", com.caltara.firefighting.R.layout.activity_searchdevres);
      sKeys.put("layout/activity_seelive_0", com.caltara.firefighting.R.layout.activity_seelive);
      sKeys.put("layout/activity_setting_0", com.caltara.firefighting.R.layout.activity_setting);
      sKeys.put("layout/activity_start_0", com.caltara.firefighting.R.layout.activity_start);
      sKeys.put("layout/activity_video_0", com.caltara.firefighting.R.layout.activity_video);
      sKeys.put("layout/activity_webview_0", com.caltara.firefighting.R.layout.activity_webview);
      sKeys.put("layout/fragment_adddevice_0", com.caltara.firefighting.R.layout.fragment_adddevice);
      sKeys.put("layout/fragment_dispatch_0", com.caltara.firefighting.R.layout.fragment_dispatch);
      sKeys.put("layout/fragment_enddisaster_0", com.caltara.firefighting.R.layout.fragment_enddisaster);
      sKeys.put("layout/fragment_endlive_0", com.caltara.firefighting.R.layout.fragment_endlive);
      sKeys.put("layout/fragment_endmylive_0", com.caltara.firefighting.R.layout.fragment_endmylive);
      sKeys.put("layout/fragment_live_0", com.caltara.firefighting.R.layout.fragment_live);
      sKeys.put("layout/fragment_livelist_0", com.caltara.firefighting.R.layout.fragment_livelist);
      sKeys.put("layout/fragment_mine_0", com.caltara.firefighting.R.layout.fragment_mine);
      sKeys.put("layout/fragment_monitor_0", com.caltara.firefighting.R.layout.fragment_monitor);
      sKeys.put("layout/fragment_operate_0", com.caltara.firefighting.R.layout.fragment_operate);
      sKeys.put("layout/fragment_update_0", com.caltara.firefighting.R.layout.fragment_update);
      sKeys.put("layout/fragment_video_0", com.caltara.firefighting.R.layout.fragment_video);
      sKeys.put("layout/fragment_videochild_0", com.caltara.firefighting.R.layout.fragment_videochild);
      sKeys.put("layout/fragment_videolist_0", com.caltara.firefighting.R.layout.fragment_videolist);
      sKeys.put("layout/item_adddispatch_0", com.caltara.firefighting.R.layout.item_adddispatch);
      sKeys.put("layout/item_address_history_0", com.caltara.firefighting.R.layout.item_address_history);
      sKeys.put("layout/item_address_search_0", com.caltara.firefighting.R.layout.item_address_search);
      sKeys.put("layout/item_device_0", com.caltara.firefighting.R.layout.item_device);
      // "layout/item_device_0" and "layout/item_device1_0" are different keys for different
      // layouts. HashMap lookup is exact, so neither can be matched through the other.
      sKeys.put("layout/item_device1_0", com.caltara.firefighting.R.layout.item_device1);
      sKeys.put("layout/item_device2_0", com.caltara.firefighting.R.layout.item_device2);
      sKeys.put("layout/item_device_title_0", com.caltara.firefighting.R.layout.item_device_title);
      sKeys.put("layout/item_devicechild_0", com.caltara.firefighting.R.layout.item_devicechild);
      sKeys.put("layout/item_devicenum_0", com.caltara.firefighting.R.layout.item_devicenum);
      sKeys.put("layout/item_disaster_0", com.caltara.firefighting.R.layout.item_disaster);
      sKeys.put("layout/item_dispatch_0", com.caltara.firefighting.R.layout.item_dispatch);
      sKeys.put("layout/item_dispatch_child_0", com.caltara.firefighting.R.layout.item_dispatch_child);
      sKeys.put("layout/item_dispatch_detail_0", com.caltara.firefighting.R.layout.item_dispatch_detail);
      sKeys.put("layout/item_equip_count_0", com.caltara.firefighting.R.layout.item_equip_count);
      sKeys.put("layout/item_equipc_0", com.caltara.firefighting.R.layout.item_equipc);
      sKeys.put("layout/item_equipp_0", com.caltara.firefighting.R.layout.item_equipp);
      sKeys.put("layout/item_feedback_0", com.caltara.firefighting.R.layout.item_feedback);
      sKeys.put("layout/item_live_0", com.caltara.firefighting.R.layout.item_live);
      sKeys.put("layout/item_message_0", com.caltara.firefighting.R.layout.item_message);
      sKeys.put("layout/item_operate_0", com.caltara.firefighting.R.layout.item_operate);
      sKeys.put("layout/item_searchaddress_0", com.caltara.firefighting.R.layout.item_searchaddress);
      sKeys.put("layout/item_searchhistory_0", com.caltara.firefighting.R.layout.item_searchhistory);
      sKeys.put("layout/item_video_0", com.caltara.firefighting.R.layout.item_video);
      sKeys.put("layout/item_videotop_0", com.caltara.firefighting.R.layout.item_videotop);
      sKeys.put("layout/layout_device_0", com.caltara.firefighting.R.layout.layout_device);
      sKeys.put("layout/layout_devicebanner_0", com.caltara.firefighting.R.layout.layout_devicebanner);
      sKeys.put("layout/layout_devicebanner_disaster_0", com.caltara.firefighting.R.layout.layout_devicebanner_disaster);
      sKeys.put("layout/layout_deviceinfo_0", com.caltara.firefighting.R.layout.layout_deviceinfo);
      sKeys.put("layout/layout_disaster_type_0", com.caltara.firefighting.R.layout.layout_disaster_type);
      sKeys.put("layout/layout_live_type_0", com.caltara.firefighting.R.layout.layout_live_type);
      sKeys.put("layout/layout_monitor_screen_0", com.caltara.firefighting.R.layout.layout_monitor_screen);
      sKeys.put("layout/layout_search_type_0", com.caltara.firefighting.R.layout.layout_search_type);
      // The last of 80 entries, one for each LAYOUT_ constant. After this block the map is only
      // read.
      sKeys.put("layout/layout_video_type_0", com.caltara.firefighting.R.layout.layout_video_type);
    }
  }
}

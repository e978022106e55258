/*
 * Turns an Android layout resource id plus an inflated root view into the binding object for that
 * layout, and maps tag strings and variable ids back to ids and names. A binding request first
 * passes the resource id through INTERNAL_LAYOUT_ID_LOOKUP to get a small internal number. It then
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding class. getLayoutId runs the reverse direction through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All three tables are filled in static initializers and
 * only read afterwards.
 */
package hu.peltafen.tablogreg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.databinding.ActivityAppRegBindingImpl;
import hu.peltafen.tablogreg.databinding.ActivityControllerBindingImpl;
import hu.peltafen.tablogreg.databinding.ActivityPermissionsBindingImpl;
import hu.peltafen.tablogreg.databinding.ActivityServiceMenuBindingImpl;
import hu.peltafen.tablogreg.databinding.ActivitySetupBindingImpl;
import hu.peltafen.tablogreg.databinding.ActivitySplashBindingImpl;
import hu.peltafen.tablogreg.databinding.DialogErrorBindingImpl;
import hu.peltafen.tablogreg.databinding.DialogLanguageSelectorBindingImpl;
import hu.peltafen.tablogreg.databinding.DialogMessageBindingImpl;
import hu.peltafen.tablogreg.databinding.DialogOptionsBindingImpl;
import hu.peltafen.tablogreg.databinding.DialogPrinterBindingImpl;
import hu.peltafen.tablogreg.databinding.DialogServiceMenuBindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentCompaniesBindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentCompanyLoaderBindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentEmergencyBindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentErrorBindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentGuestCompanyBindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentGuestDoneBindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentGuestLogin2BindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentGuestLoginBindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentGuestRegistrationBindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentGuestStatementBindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentMain2BindingImpl;
import hu.peltafen.tablogreg.databinding.FragmentMainBindingImpl;
import hu.peltafen.tablogreg.databinding.ItemBlDeviceBindingImpl;
import hu.peltafen.tablogreg.databinding.ItemCompanyTileBindingImpl;
import hu.peltafen.tablogreg.databinding.ItemFlagBindingImpl;
import hu.peltafen.tablogreg.databinding.ItemFlagErrorBindingImpl;
import hu.peltafen.tablogreg.databinding.ItemLanguageBindingImpl;
import hu.peltafen.tablogreg.databinding.ItemPaddingBindingImpl;
import hu.peltafen.tablogreg.databinding.ItemPaperWidthBindingImpl;
import hu.peltafen.tablogreg.databinding.ItemStatementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of androidx DataBinderMapper, so the data binding library calls these overrides rather
 * than application code. Every answer comes from the static tables below. The class holds no
 * per-instance state, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 32 and none is 0. SparseIntArray.get returns 0 for a missing
   * key, so 0 can only mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYAPPREG = 1;

  private static final int LAYOUT_ACTIVITYCONTROLLER = 2;

  private static final int LAYOUT_ACTIVITYPERMISSIONS = 3;

  private static final int LAYOUT_ACTIVITYSERVICEMENU = 4;

  private static final int LAYOUT_ACTIVITYSETUP = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_DIALOGERROR = 7;

  private static final int LAYOUT_DIALOGLANGUAGESELECTOR = 8;

  private static final int LAYOUT_DIALOGMESSAGE = 9;

  private static final int LAYOUT_DIALOGOPTIONS = 10;

  private static final int LAYOUT_DIALOGPRINTER = 11;

  private static final int LAYOUT_DIALOGSERVICEMENU = 12;

  private static final int LAYOUT_FRAGMENTCOMPANIES = 13;

  private static final int LAYOUT_FRAGMENTCOMPANYLOADER = 14;

  private static final int LAYOUT_FRAGMENTEMERGENCY = 15;

  private static final int LAYOUT_FRAGMENTERROR = 16;

  private static final int LAYOUT_FRAGMENTGUESTCOMPANY = 17;

  private static final int LAYOUT_FRAGMENTGUESTDONE = 18;

  private static final int LAYOUT_FRAGMENTGUESTLOGIN = 19;

  /**
   * fragment_guest_login_2 gets its own number, 20, separate from fragment_guest_login at 19. Each
   * layout file needs a distinct constant even when the names only differ by a suffix.
   */
  private static final int LAYOUT_FRAGMENTGUESTLOGIN2 = 20;

  private static final int LAYOUT_FRAGMENTGUESTREGISTRATION = 21;

  private static final int LAYOUT_FRAGMENTGUESTSTATEMENT = 22;

  private static final int LAYOUT_FRAGMENTMAIN = 23;

  private static final int LAYOUT_FRAGMENTMAIN2 = 24;

  private static final int LAYOUT_ITEMBLDEVICE = 25;

  private static final int LAYOUT_ITEMCOMPANYTILE = 26;

  private static final int LAYOUT_ITEMFLAG = 27;

  private static final int LAYOUT_ITEMFLAGERROR = 28;

  private static final int LAYOUT_ITEMLANGUAGE = 29;

  private static final int LAYOUT_ITEMPADDING = 30;

  private static final int LAYOUT_ITEMPAPERWIDTH = 31;

  /**
   * The highest constant, 32, equals the number of layouts handled, and that count is also the
   * initial capacity of both lookup tables.
   */
  private static final int LAYOUT_ITEMSTATEMENT = 32;

  /**
   * Keyed by R.layout resource id, with the internal number as the value. Lookups of unknown ids
   * return 0 rather than throwing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once when the class is initialised. A layout must be listed here, in a case of the
    // first getDataBinder switch, and in InnerLayoutIdLookup. If the entry here is missing,
    // getDataBinder returns null for that layout even though a case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_reg, LAYOUT_ACTIVITYAPPREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_controller, LAYOUT_ACTIVITYCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_menu, LAYOUT_ACTIVITYSERVICEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language_selector, LAYOUT_DIALOGLANGUAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_options, LAYOUT_DIALOGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_printer, LAYOUT_DIALOGPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service_menu, LAYOUT_DIALOGSERVICEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companies, LAYOUT_FRAGMENTCOMPANIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_loader, LAYOUT_FRAGMENTCOMPANYLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emergency, LAYOUT_FRAGMENTEMERGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error, LAYOUT_FRAGMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_company, LAYOUT_FRAGMENTGUESTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_done, LAYOUT_FRAGMENTGUESTDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_login, LAYOUT_FRAGMENTGUESTLOGIN);
    // The tag string for this layout ends in "_2_0": the layout name keeps its own "_2", and "_0"
    // is then appended as for every other layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_login_2, LAYOUT_FRAGMENTGUESTLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_registration, LAYOUT_FRAGMENTGUESTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_statement, LAYOUT_FRAGMENTGUESTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_2, LAYOUT_FRAGMENTMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bl_device, LAYOUT_ITEMBLDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_tile, LAYOUT_ITEMCOMPANYTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flag, LAYOUT_ITEMFLAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flag_error, LAYOUT_ITEMFLAGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_padding, LAYOUT_ITEMPADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paper_width, LAYOUT_ITEMPAPERWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statement, LAYOUT_ITEMSTATEMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any resource id not put into the table this gives 0, which fails the check below, so the
    // method falls through to return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. A known layout whose root view has no
      // tag fails with a RuntimeException before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, R.layout.dialog_error maps to 7,
      // and tag "layout/dialog_error_0" then yields a DialogErrorBindingImpl. Any other tag value,
      // such as "layout/dialog_error_1", raises IllegalArgumentException with the received tag in
      // the message. All 32 internal numbers have a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPREG: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw, instead of causing a ClassCastException.
          if ("layout/activity_app_reg_0".equals(tag)) {
            return new ActivityAppRegBindingImpl(component, view);
          }
          // The thrown message quotes the actual tag so a caller can see which view was passed in.
          throw new IllegalArgumentException("The tag for activity_app_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLLER: {
          if ("layout/activity_controller_0".equals(tag)) {
            return new ActivityControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONS: {
          if ("layout/activity_permissions_0".equals(tag)) {
            return new ActivityPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEMENU: {
          if ("layout/activity_service_menu_0".equals(tag)) {
            return new ActivityServiceMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERROR: {
          if ("layout/dialog_error_0".equals(tag)) {
            return new DialogErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLANGUAGESELECTOR: {
          if ("layout/dialog_language_selector_0".equals(tag)) {
            return new DialogLanguageSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_language_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTIONS: {
          if ("layout/dialog_options_0".equals(tag)) {
            return new DialogOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRINTER: {
          if ("layout/dialog_printer_0".equals(tag)) {
            return new DialogPrinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_printer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERVICEMENU: {
          if ("layout/dialog_service_menu_0".equals(tag)) {
            return new DialogServiceMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANIES: {
          if ("layout/fragment_companies_0".equals(tag)) {
            return new FragmentCompaniesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_companies is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYLOADER: {
          if ("layout/fragment_company_loader_0".equals(tag)) {
            return new FragmentCompanyLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMERGENCY: {
          if ("layout/fragment_emergency_0".equals(tag)) {
            return new FragmentEmergencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emergency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERROR: {
          if ("layout/fragment_error_0".equals(tag)) {
            return new FragmentErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTCOMPANY: {
          if ("layout/fragment_guest_company_0".equals(tag)) {
            return new FragmentGuestCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_company is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTDONE: {
          if ("layout/fragment_guest_done_0".equals(tag)) {
            return new FragmentGuestDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTLOGIN: {
          if ("layout/fragment_guest_login_0".equals(tag)) {
            return new FragmentGuestLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTLOGIN2: {
          if ("layout/fragment_guest_login_2_0".equals(tag)) {
            return new FragmentGuestLogin2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_login_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTREGISTRATION: {
          if ("layout/fragment_guest_registration_0".equals(tag)) {
            return new FragmentGuestRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTSTATEMENT: {
          if ("layout/fragment_guest_statement_0".equals(tag)) {
            return new FragmentGuestStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN2: {
          if ("layout/fragment_main_2_0".equals(tag)) {
            return new FragmentMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLDEVICE: {
          if ("layout/item_bl_device_0".equals(tag)) {
            return new ItemBlDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bl_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYTILE: {
          if ("layout/item_company_tile_0".equals(tag)) {
            return new ItemCompanyTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLAG: {
          if ("layout/item_flag_0".equals(tag)) {
            return new ItemFlagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLAGERROR: {
          if ("layout/item_flag_error_0".equals(tag)) {
            return new ItemFlagErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flag_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPADDING: {
          if ("layout/item_padding_0".equals(tag)) {
            return new ItemPaddingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_padding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAPERWIDTH: {
          if ("layout/item_paper_width_0".equals(tag)) {
            return new ItemPaperWidthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paper_width is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATEMENT: {
          if ("layout/item_statement_0".equals(tag)) {
            return new ItemStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_statement is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is a set of views. A null or empty array returns null at once.
   * Only views[0] is inspected for the tag. The switch has no cases, so for a known layout id with
   * a tagged first view this also returns null. A known id whose first view is untagged still
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. A tag like "layout/item_flag_0" gives
   * R.layout.item_flag. A null tag or a tag not in the table gives 0. The null check comes first
   * because HashMap.get(null) is a legal lookup that would simply miss.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what triggers its static initializer, so the map is
    // only built on the first call with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing the Integer, otherwise an unknown tag would throw a
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 0 gives "_all" and 1 gives "vm". SparseArray.get
   * returns null for any other id, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list each call, holding a fresh instance of the androidx base
   * adapters mapper. That adds the library's own mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested static holder, so its table is built on first access from convertBrIdToString, not when
   * the outer class loads. Capacity 2 matches the two entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all" and id 1 with "vm"; changing a pairing changes the name
      // returned for that id.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Keys are the exact tag strings that getDataBinder compares against, mapped to the R.layout ids
   * used as keys in INTERNAL_LAYOUT_ID_LOOKUP. Feeding a value from here into getDataBinder
   * therefore reaches the case that accepts the same tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each string here must match, character for character, the literal in the corresponding
      // getDataBinder case. Otherwise getLayoutId and getDataBinder disagree about which tag a
      // layout has.
      sKeys.put("layout/activity_app_reg_0", R.layout.activity_app_reg);
      sKeys.put("layout/activity_controller_0", R.layout.activity_controller);
      sKeys.put("layout/activity_permissions_0", R.layout.activity_permissions);
      sKeys.put("layout/activity_service_menu_0", R.layout.activity_service_menu);
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_error_0", R.layout.dialog_error);
      sKeys.put("layout/dialog_language_selector_0", R.layout.dialog_language_selector);
      sKeys.put("layout/dialog_message_0", R.layout.dialog_message);
      sKeys.put("layout/dialog_options_0", R.layout.dialog_options);
      sKeys.put("layout/dialog_printer_0", R.layout.dialog_printer);
      sKeys.put("layout/dialog_service_menu_0", R.layout.dialog_service_menu);
      sKeys.put("layout/fragment_companies_0", R.layout.fragment_companies);
      sKeys.put("layout/fragment_company_loader_0", R.layout.fragment_company_loader);
      sKeys.put("layout/fragment_emergency_0", R.layout.fragment_emergency);
      sKeys.put("layout/fragment_error_0", R.layout.fragment_error);
      sKeys.put("layout/fragment_guest_company_0", R.layout.fragment_guest_company);
      sKeys.put("layout/fragment_guest_done_0", R.layout.fragment_guest_done);
      sKeys.put("layout/fragment_guest_login_0", R.layout.fragment_guest_login);
      sKeys.put("layout/fragment_guest_login_2_0", R.layout.fragment_guest_login_2);
      sKeys.put("layout/fragment_guest_registration_0", R.layout.fragment_guest_registration);
      sKeys.put("layout/fragment_guest_statement_0", R.layout.fragment_guest_statement);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_main_2_0", R.layout.fragment_main_2);
      sKeys.put("layout/item_bl_device_0", R.layout.item_bl_device);
      sKeys.put("layout/item_company_tile_0", R.layout.item_company_tile);
      sKeys.put("layout/item_flag_0", R.layout.item_flag);
      sKeys.put("layout/item_flag_error_0", R.layout.item_flag_error);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_padding_0", R.layout.item_padding);
      sKeys.put("layout/item_paper_width_0", R.layout.item_paper_width);
      // After this last put the map holds 32 entries, one per internal layout number, with no
      // duplicate keys.
      sKeys.put("layout/item_statement_0", R.layout.item_statement);
    }
  }
}

/*
 * Maps 99 layout resource ids and root-view tags to the ViewDataBinding class for each layout,
 * through the androidx DataBinderMapper methods. A static table first turns an R.layout id into a
 * dense internal id from 1 to 99. getDataBinder then requires a tag on the view and picks one of
 * two switch methods by (internalId - 1) / 50, and that method checks the exact tag string before
 * building the binding. A second table, built lazily, runs the other way, from tag string back to
 * R.layout id, and a one-entry table turns localId 0 into the name _all. The constants, the tag
 * strings and all three tables must agree, or a lookup returns null or throws
 * IllegalArgumentException.
 */
package com.welvotec.allmyfans;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.databinding.ActivityBottomNavigationBindingImpl;
import com.welvotec.allmyfans.databinding.ActivityEditprofileBindingImpl;
import com.welvotec.allmyfans.databinding.ActivityFragmentloaderBindingImpl;
import com.welvotec.allmyfans.databinding.ActivityGoLivePreviewBindingImpl;
import com.welvotec.allmyfans.databinding.ActivityLiveVideocallBindingImpl;
import com.welvotec.allmyfans.databinding.ActivityLiveViewBindingImpl;
import com.welvotec.allmyfans.databinding.ActivitySigninBindingImpl;
import com.welvotec.allmyfans.databinding.ActivitySignupBindingImpl;
import com.welvotec.allmyfans.databinding.ActivityTweetBindingImpl;
import com.welvotec.allmyfans.databinding.ActivityWatchLiveBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogBlockuserBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogCancelwithdrawBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogDefaultbankaccountBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogDeletebankaccountBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogDeletecardBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogDeletecommentBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogDeletepostBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogImageoptionsBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogLogoutBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogMakedefaultBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogPayforpostBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogPermisionsBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogReportpostBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogRequestvideocallBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogSendtipsBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogSetvideocallamountBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogSubscriptionBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogUnblockuserBindingImpl;
import com.welvotec.allmyfans.databinding.AlertdialogUnfollowBindingImpl;
import com.welvotec.allmyfans.databinding.BottomSheetGoLiveBindingImpl;
import com.welvotec.allmyfans.databinding.CardBankaccountBindingImpl;
import com.welvotec.allmyfans.databinding.CardBankradiobuttonBindingImpl;
import com.welvotec.allmyfans.databinding.CardBlockeduserBindingImpl;
import com.welvotec.allmyfans.databinding.CardChatmessagesBindingImpl;
import com.welvotec.allmyfans.databinding.CardChatusersBindingImpl;
import com.welvotec.allmyfans.databinding.CardCommentsBindingImpl;
import com.welvotec.allmyfans.databinding.CardFavuserBindingImpl;
import com.welvotec.allmyfans.databinding.CardFollowersBindingImpl;
import com.welvotec.allmyfans.databinding.CardFollowingBindingImpl;
import com.welvotec.allmyfans.databinding.CardHashtagBindingImpl;
import com.welvotec.allmyfans.databinding.CardMypostBindingImpl;
import com.welvotec.allmyfans.databinding.CardMyvideocallrequestsBindingImpl;
import com.welvotec.allmyfans.databinding.CardOtheruserpostBindingImpl;
import com.welvotec.allmyfans.databinding.CardPaymentcardsBindingImpl;
import com.welvotec.allmyfans.databinding.CardStatusBindingImpl;
import com.welvotec.allmyfans.databinding.CardUserBindingImpl;
import com.welvotec.allmyfans.databinding.CardUsersearchBindingImpl;
import com.welvotec.allmyfans.databinding.CardVideocallrequestsBindingImpl;
import com.welvotec.allmyfans.databinding.CardWallethistoryBindingImpl;
import com.welvotec.allmyfans.databinding.CardWithdrawalsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentBankaccountsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentBlocklistBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentChangepasswordBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentChatBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentChatroomBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentDeleteaccountBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentFavoriteusersBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentFollowersBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentFollowingBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentForgotpasswordBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentFullimageBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentHelpandsupportBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentHomeBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentKycBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentListsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentMybookmarksBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentMycardsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentMyprofileBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentMytweetsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentMyvideocallRequestsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentNotificationsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentOthersPhotosBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentOthersVideosBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentOtherstweetsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentOtherusermenuBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentOtheruserprofileBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentPaymentsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentPostsearchBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentPrivacyTermsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentProfileBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentRefferalsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentSearchBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentSettingsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentStatusBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentUserfollowersBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentUserfollowingBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentUsersearchBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentVideocallRequestsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentViewmypostBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentViewotherspostBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentWalletBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentWallethistoryBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentWithdrawaldetailsBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentWithdrawalrequestBindingImpl;
import com.welvotec.allmyfans.databinding.FragmentWithdrawalsBindingImpl;
import com.welvotec.allmyfans.databinding.ItemLiveCommentBindingImpl;
import com.welvotec.allmyfans.databinding.PopupBindingImpl;
import com.welvotec.allmyfans.databinding.PopupMypostBindingImpl;
import com.welvotec.allmyfans.databinding.RecyclerItemLiveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static, private to this class and written only in static
 * initialisers, so every instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats any value that is not positive as an unknown layout, so an id of 0 could
   * never be told apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMNAVIGATION = 1;

  /**
   * Each constant is a compile-time constant, which Java requires for it to be used as a case
   * label in the two switch methods. Making one non-final, or computing it at run time, would stop
   * the class compiling.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 2;

  /**
   * Values must be distinct. Two constants with the same number always fall in the same half, so
   * they would become duplicate case labels in one switch method, which does not compile.
   */
  private static final int LAYOUT_ACTIVITYFRAGMENTLOADER = 3;

  private static final int LAYOUT_ACTIVITYGOLIVEPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYLIVEVIDEOCALL = 5;

  private static final int LAYOUT_ACTIVITYLIVEVIEW = 6;

  private static final int LAYOUT_ACTIVITYSIGNIN = 7;

  private static final int LAYOUT_ACTIVITYSIGNUP = 8;

  private static final int LAYOUT_ACTIVITYTWEET = 9;

  private static final int LAYOUT_ACTIVITYWATCHLIVE = 10;

  private static final int LAYOUT_ALERTDIALOGBLOCKUSER = 11;

  private static final int LAYOUT_ALERTDIALOGCANCELWITHDRAW = 12;

  private static final int LAYOUT_ALERTDIALOGDEFAULTBANKACCOUNT = 13;

  private static final int LAYOUT_ALERTDIALOGDELETEBANKACCOUNT = 14;

  private static final int LAYOUT_ALERTDIALOGDELETECARD = 15;

  private static final int LAYOUT_ALERTDIALOGDELETECOMMENT = 16;

  private static final int LAYOUT_ALERTDIALOGDELETEPOST = 17;

  private static final int LAYOUT_ALERTDIALOGIMAGEOPTIONS = 18;

  private static final int LAYOUT_ALERTDIALOGLOGOUT = 19;

  private static final int LAYOUT_ALERTDIALOGMAKEDEFAULT = 20;

  private static final int LAYOUT_ALERTDIALOGPAYFORPOST = 21;

  private static final int LAYOUT_ALERTDIALOGPERMISIONS = 22;

  private static final int LAYOUT_ALERTDIALOGREPORTPOST = 23;

  private static final int LAYOUT_ALERTDIALOGREQUESTVIDEOCALL = 24;

  private static final int LAYOUT_ALERTDIALOGSENDTIPS = 25;

  private static final int LAYOUT_ALERTDIALOGSETVIDEOCALLAMOUNT = 26;

  private static final int LAYOUT_ALERTDIALOGSUBSCRIPTION = 27;

  private static final int LAYOUT_ALERTDIALOGUNBLOCKUSER = 28;

  private static final int LAYOUT_ALERTDIALOGUNFOLLOW = 29;

  private static final int LAYOUT_BOTTOMSHEETGOLIVE = 30;

  private static final int LAYOUT_CARDBANKACCOUNT = 31;

  private static final int LAYOUT_CARDBANKRADIOBUTTON = 32;

  private static final int LAYOUT_CARDBLOCKEDUSER = 33;

  private static final int LAYOUT_CARDCHATMESSAGES = 34;

  private static final int LAYOUT_CARDCHATUSERS = 35;

  private static final int LAYOUT_CARDCOMMENTS = 36;

  private static final int LAYOUT_CARDFAVUSER = 37;

  private static final int LAYOUT_CARDFOLLOWERS = 38;

  private static final int LAYOUT_CARDFOLLOWING = 39;

  private static final int LAYOUT_CARDHASHTAG = 40;

  private static final int LAYOUT_CARDMYPOST = 41;

  private static final int LAYOUT_CARDMYVIDEOCALLREQUESTS = 42;

  private static final int LAYOUT_CARDOTHERUSERPOST = 43;

  private static final int LAYOUT_CARDPAYMENTCARDS = 44;

  private static final int LAYOUT_CARDSTATUS = 45;

  private static final int LAYOUT_CARDUSER = 46;

  private static final int LAYOUT_CARDUSERSEARCH = 47;

  private static final int LAYOUT_CARDVIDEOCALLREQUESTS = 48;

  private static final int LAYOUT_CARDWALLETHISTORY = 49;

  /**
   * 50 is the last id that (id - 1) / 50 sends to internalGetViewDataBinding0: (50 - 1) / 50 = 49
   * / 50 = 0 in integer division.
   */
  private static final int LAYOUT_CARDWITHDRAWALS = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. Every
   * constant from here up to 99 must have its case in that method, not the first one.
   */
  private static final int LAYOUT_FRAGMENTBANKACCOUNTS = 51;

  private static final int LAYOUT_FRAGMENTBLOCKLIST = 52;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 53;

  private static final int LAYOUT_FRAGMENTCHAT = 54;

  private static final int LAYOUT_FRAGMENTCHATROOM = 55;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 56;

  private static final int LAYOUT_FRAGMENTFAVORITEUSERS = 57;

  private static final int LAYOUT_FRAGMENTFOLLOWERS = 58;

  private static final int LAYOUT_FRAGMENTFOLLOWING = 59;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 60;

  private static final int LAYOUT_FRAGMENTFULLIMAGE = 61;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORT = 62;

  private static final int LAYOUT_FRAGMENTHOME = 63;

  private static final int LAYOUT_FRAGMENTKYC = 64;

  private static final int LAYOUT_FRAGMENTLISTS = 65;

  private static final int LAYOUT_FRAGMENTMYBOOKMARKS = 66;

  private static final int LAYOUT_FRAGMENTMYCARDS = 67;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 68;

  private static final int LAYOUT_FRAGMENTMYTWEETS = 69;

  private static final int LAYOUT_FRAGMENTMYVIDEOCALLREQUESTS = 70;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 71;

  private static final int LAYOUT_FRAGMENTOTHERSPHOTOS = 72;

  private static final int LAYOUT_FRAGMENTOTHERSVIDEOS = 73;

  private static final int LAYOUT_FRAGMENTOTHERSTWEETS = 74;

  private static final int LAYOUT_FRAGMENTOTHERUSERMENU = 75;

  private static final int LAYOUT_FRAGMENTOTHERUSERPROFILE = 76;

  private static final int LAYOUT_FRAGMENTPAYMENTS = 77;

  private static final int LAYOUT_FRAGMENTPOSTSEARCH = 78;

  private static final int LAYOUT_FRAGMENTPRIVACYTERMS = 79;

  private static final int LAYOUT_FRAGMENTPROFILE = 80;

  private static final int LAYOUT_FRAGMENTREFFERALS = 81;

  private static final int LAYOUT_FRAGMENTSEARCH = 82;

  private static final int LAYOUT_FRAGMENTSETTINGS = 83;

  private static final int LAYOUT_FRAGMENTSTATUS = 84;

  private static final int LAYOUT_FRAGMENTUSERFOLLOWERS = 85;

  private static final int LAYOUT_FRAGMENTUSERFOLLOWING = 86;

  private static final int LAYOUT_FRAGMENTUSERSEARCH = 87;

  private static final int LAYOUT_FRAGMENTVIDEOCALLREQUESTS = 88;

  private static final int LAYOUT_FRAGMENTVIEWMYPOST = 89;

  private static final int LAYOUT_FRAGMENTVIEWOTHERSPOST = 90;

  private static final int LAYOUT_FRAGMENTWALLET = 91;

  private static final int LAYOUT_FRAGMENTWALLETHISTORY = 92;

  private static final int LAYOUT_FRAGMENTWITHDRAWALDETAILS = 93;

  private static final int LAYOUT_FRAGMENTWITHDRAWALREQUEST = 94;

  private static final int LAYOUT_FRAGMENTWITHDRAWALS = 95;

  private static final int LAYOUT_ITEMLIVECOMMENT = 96;

  private static final int LAYOUT_POPUP = 97;

  private static final int LAYOUT_POPUPMYPOST = 98;

  /**
   * 99 is also the number of layouts, the same figure passed as the initial capacity of both the
   * SparseIntArray and the HashMap lookup tables.
   */
  private static final int LAYOUT_RECYCLERITEMLIVE = 99;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The constructor argument
   * is only an initial capacity, sized to the 99 put calls below so the array can hold them all
   * without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // Each line pairs a resource id with one constant. Pairing it with the wrong constant would
    // send that layout to another layout's case, whose tag check would then fail with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_navigation, LAYOUT_ACTIVITYBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editprofile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragmentloader, LAYOUT_ACTIVITYFRAGMENTLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_live_preview, LAYOUT_ACTIVITYGOLIVEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_videocall, LAYOUT_ACTIVITYLIVEVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_view, LAYOUT_ACTIVITYLIVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin, LAYOUT_ACTIVITYSIGNIN);
    // For example, R.layout.activity_signup is stored with 8, so a later get of that resource id
    // returns 8 and (8 - 1) / 50 = 0 picks the first switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tweet, LAYOUT_ACTIVITYTWEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_live, LAYOUT_ACTIVITYWATCHLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_blockuser, LAYOUT_ALERTDIALOGBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_cancelwithdraw, LAYOUT_ALERTDIALOGCANCELWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_defaultbankaccount, LAYOUT_ALERTDIALOGDEFAULTBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_deletebankaccount, LAYOUT_ALERTDIALOGDELETEBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_deletecard, LAYOUT_ALERTDIALOGDELETECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_deletecomment, LAYOUT_ALERTDIALOGDELETECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_deletepost, LAYOUT_ALERTDIALOGDELETEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_imageoptions, LAYOUT_ALERTDIALOGIMAGEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_logout, LAYOUT_ALERTDIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_makedefault, LAYOUT_ALERTDIALOGMAKEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_payforpost, LAYOUT_ALERTDIALOGPAYFORPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_permisions, LAYOUT_ALERTDIALOGPERMISIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_reportpost, LAYOUT_ALERTDIALOGREPORTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_requestvideocall, LAYOUT_ALERTDIALOGREQUESTVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_sendtips, LAYOUT_ALERTDIALOGSENDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_setvideocallamount, LAYOUT_ALERTDIALOGSETVIDEOCALLAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_subscription, LAYOUT_ALERTDIALOGSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_unblockuser, LAYOUT_ALERTDIALOGUNBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_unfollow, LAYOUT_ALERTDIALOGUNFOLLOW);
    // Value 30 sits between the dialog ids 11 to 29 and the card ids 31 to 50. Its place in the
    // numbering decides only which switch method holds its case, not how its tag is matched.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_go_live, LAYOUT_BOTTOMSHEETGOLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_bankaccount, LAYOUT_CARDBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_bankradiobutton, LAYOUT_CARDBANKRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_blockeduser, LAYOUT_CARDBLOCKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_chatmessages, LAYOUT_CARDCHATMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_chatusers, LAYOUT_CARDCHATUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_comments, LAYOUT_CARDCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_favuser, LAYOUT_CARDFAVUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_followers, LAYOUT_CARDFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_following, LAYOUT_CARDFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_hashtag, LAYOUT_CARDHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_mypost, LAYOUT_CARDMYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_myvideocallrequests, LAYOUT_CARDMYVIDEOCALLREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_otheruserpost, LAYOUT_CARDOTHERUSERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_paymentcards, LAYOUT_CARDPAYMENTCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_status, LAYOUT_CARDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_user, LAYOUT_CARDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_usersearch, LAYOUT_CARDUSERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_videocallrequests, LAYOUT_CARDVIDEOCALLREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_wallethistory, LAYOUT_CARDWALLETHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_withdrawals, LAYOUT_CARDWITHDRAWALS);
    // From this entry on the values pass 50, so every layout registered below is handled by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankaccounts, LAYOUT_FRAGMENTBANKACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blocklist, LAYOUT_FRAGMENTBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_changepassword, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chatroom, LAYOUT_FRAGMENTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deleteaccount, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favoriteusers, LAYOUT_FRAGMENTFAVORITEUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followers, LAYOUT_FRAGMENTFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_following, LAYOUT_FRAGMENTFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgotpassword, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fullimage, LAYOUT_FRAGMENTFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_helpandsupport, LAYOUT_FRAGMENTHELPANDSUPPORT);
    // R.layout.fragment_home gets 63 here. getDataBinder then computes (63 - 1) / 50 = 1 and hands
    // it to the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kyc, LAYOUT_FRAGMENTKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lists, LAYOUT_FRAGMENTLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mybookmarks, LAYOUT_FRAGMENTMYBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mycards, LAYOUT_FRAGMENTMYCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myprofile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mytweets, LAYOUT_FRAGMENTMYTWEETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myvideocall_requests, LAYOUT_FRAGMENTMYVIDEOCALLREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_others_photos, LAYOUT_FRAGMENTOTHERSPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_others_videos, LAYOUT_FRAGMENTOTHERSVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otherstweets, LAYOUT_FRAGMENTOTHERSTWEETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otherusermenu, LAYOUT_FRAGMENTOTHERUSERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otheruserprofile, LAYOUT_FRAGMENTOTHERUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments, LAYOUT_FRAGMENTPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_postsearch, LAYOUT_FRAGMENTPOSTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_terms, LAYOUT_FRAGMENTPRIVACYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refferals, LAYOUT_FRAGMENTREFFERALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status, LAYOUT_FRAGMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userfollowers, LAYOUT_FRAGMENTUSERFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userfollowing, LAYOUT_FRAGMENTUSERFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usersearch, LAYOUT_FRAGMENTUSERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videocall_requests, LAYOUT_FRAGMENTVIDEOCALLREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewmypost, LAYOUT_FRAGMENTVIEWMYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewotherspost, LAYOUT_FRAGMENTVIEWOTHERSPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallethistory, LAYOUT_FRAGMENTWALLETHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawaldetails, LAYOUT_FRAGMENTWITHDRAWALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawalrequest, LAYOUT_FRAGMENTWITHDRAWALREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawals, LAYOUT_FRAGMENTWITHDRAWALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_comment, LAYOUT_ITEMLIVECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup, LAYOUT_POPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_mypost, LAYOUT_POPUPMYPOST);
    // SparseIntArray.put overwrites an existing key, so if two lines shared a resource id, the
    // later one would silently replace the earlier one's internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_live, LAYOUT_RECYCLERITEMLIVE);
  }

  /**
   * Handles internal ids 1 to 50. For each id it builds that layout's binding only when the tag
   * equals layout/<name>_0 for that same layout. Any other tag throws IllegalArgumentException
   * naming the layout and echoing the tag. An id with no case here falls through to return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case is a braced block that either returns or throws, so no case can fall through into
    // the next one.
    switch(internalId) {
      // For example, getDataBinder with R.layout.activity_bottom_navigation gets internal id 1
      // from the table and computes (1 - 1) / 50 = 0. It lands here with a tag that must equal
      // layout/activity_bottom_navigation_0.
      case  LAYOUT_ACTIVITYBOTTOMNAVIGATION: {
        // equals is called on the literal, so a null tag would compare as unequal and reach the
        // throw instead of raising NullPointerException. getDataBinder has already rejected null
        // before this point in any case.
        if ("layout/activity_bottom_navigation_0".equals(tag)) {
          // The constructor gets the same component and view that getDataBinder received. Nothing
          // is cached here, so each call builds a new binding object.
          return new ActivityBottomNavigationBindingImpl(component, view);
        }
        // A tag that belongs to another layout ends here, such as layout/activity_signin_0
        // arriving with the bottom-navigation id. The exception is unchecked, so it propagates to
        // whoever asked for the binding.
        throw new IllegalArgumentException("The tag for activity_bottom_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_editprofile_0".equals(tag)) {
          return new ActivityEditprofileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_editprofile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRAGMENTLOADER: {
        if ("layout/activity_fragmentloader_0".equals(tag)) {
          return new ActivityFragmentloaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragmentloader is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOLIVEPREVIEW: {
        if ("layout/activity_go_live_preview_0".equals(tag)) {
          return new ActivityGoLivePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_go_live_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEVIDEOCALL: {
        if ("layout/activity_live_videocall_0".equals(tag)) {
          return new ActivityLiveVideocallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_videocall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEVIEW: {
        if ("layout/activity_live_view_0".equals(tag)) {
          return new ActivityLiveViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_signin_0".equals(tag)) {
          return new ActivitySigninBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_signup_0".equals(tag)) {
          return new ActivitySignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTWEET: {
        if ("layout/activity_tweet_0".equals(tag)) {
          return new ActivityTweetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tweet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATCHLIVE: {
        if ("layout/activity_watch_live_0".equals(tag)) {
          return new ActivityWatchLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_live is invalid. Received: " + tag);
      }
      // Internal id 11: (11 - 1) / 50 = 0, so this first dialog layout still belongs to the first
      // method, like the activity layouts before it.
      case  LAYOUT_ALERTDIALOGBLOCKUSER: {
        if ("layout/alertdialog_blockuser_0".equals(tag)) {
          return new AlertdialogBlockuserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_blockuser is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGCANCELWITHDRAW: {
        if ("layout/alertdialog_cancelwithdraw_0".equals(tag)) {
          return new AlertdialogCancelwithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_cancelwithdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGDEFAULTBANKACCOUNT: {
        if ("layout/alertdialog_defaultbankaccount_0".equals(tag)) {
          return new AlertdialogDefaultbankaccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_defaultbankaccount is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGDELETEBANKACCOUNT: {
        if ("layout/alertdialog_deletebankaccount_0".equals(tag)) {
          return new AlertdialogDeletebankaccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_deletebankaccount is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGDELETECARD: {
        if ("layout/alertdialog_deletecard_0".equals(tag)) {
          return new AlertdialogDeletecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_deletecard is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGDELETECOMMENT: {
        if ("layout/alertdialog_deletecomment_0".equals(tag)) {
          return new AlertdialogDeletecommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_deletecomment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGDELETEPOST: {
        if ("layout/alertdialog_deletepost_0".equals(tag)) {
          return new AlertdialogDeletepostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_deletepost is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGIMAGEOPTIONS: {
        if ("layout/alertdialog_imageoptions_0".equals(tag)) {
          return new AlertdialogImageoptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_imageoptions is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGLOGOUT: {
        if ("layout/alertdialog_logout_0".equals(tag)) {
          return new AlertdialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGMAKEDEFAULT: {
        if ("layout/alertdialog_makedefault_0".equals(tag)) {
          return new AlertdialogMakedefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_makedefault is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGPAYFORPOST: {
        if ("layout/alertdialog_payforpost_0".equals(tag)) {
          return new AlertdialogPayforpostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_payforpost is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGPERMISIONS: {
        if ("layout/alertdialog_permisions_0".equals(tag)) {
          return new AlertdialogPermisionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_permisions is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGREPORTPOST: {
        if ("layout/alertdialog_reportpost_0".equals(tag)) {
          return new AlertdialogReportpostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_reportpost is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGREQUESTVIDEOCALL: {
        if ("layout/alertdialog_requestvideocall_0".equals(tag)) {
          return new AlertdialogRequestvideocallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_requestvideocall is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGSENDTIPS: {
        if ("layout/alertdialog_sendtips_0".equals(tag)) {
          return new AlertdialogSendtipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_sendtips is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGSETVIDEOCALLAMOUNT: {
        if ("layout/alertdialog_setvideocallamount_0".equals(tag)) {
          return new AlertdialogSetvideocallamountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_setvideocallamount is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGSUBSCRIPTION: {
        if ("layout/alertdialog_subscription_0".equals(tag)) {
          return new AlertdialogSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGUNBLOCKUSER: {
        if ("layout/alertdialog_unblockuser_0".equals(tag)) {
          return new AlertdialogUnblockuserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_unblockuser is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGUNFOLLOW: {
        if ("layout/alertdialog_unfollow_0".equals(tag)) {
          return new AlertdialogUnfollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_unfollow is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGOLIVE: {
        if ("layout/bottom_sheet_go_live_0".equals(tag)) {
          return new BottomSheetGoLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_go_live is invalid. Received: " + tag);
      }
      // Internal id 31 starts the card layouts. (31 - 1) / 50 = 0 keeps them in this method up to
      // id 50.
      case  LAYOUT_CARDBANKACCOUNT: {
        if ("layout/card_bankaccount_0".equals(tag)) {
          return new CardBankaccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_bankaccount is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDBANKRADIOBUTTON: {
        if ("layout/card_bankradiobutton_0".equals(tag)) {
          return new CardBankradiobuttonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_bankradiobutton is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDBLOCKEDUSER: {
        if ("layout/card_blockeduser_0".equals(tag)) {
          return new CardBlockeduserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_blockeduser is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCHATMESSAGES: {
        if ("layout/card_chatmessages_0".equals(tag)) {
          return new CardChatmessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_chatmessages is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCHATUSERS: {
        if ("layout/card_chatusers_0".equals(tag)) {
          return new CardChatusersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_chatusers is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCOMMENTS: {
        if ("layout/card_comments_0".equals(tag)) {
          return new CardCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFAVUSER: {
        if ("layout/card_favuser_0".equals(tag)) {
          return new CardFavuserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_favuser is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFOLLOWERS: {
        if ("layout/card_followers_0".equals(tag)) {
          return new CardFollowersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_followers is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFOLLOWING: {
        if ("layout/card_following_0".equals(tag)) {
          return new CardFollowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_following is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDHASHTAG: {
        if ("layout/card_hashtag_0".equals(tag)) {
          return new CardHashtagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_hashtag is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDMYPOST: {
        if ("layout/card_mypost_0".equals(tag)) {
          return new CardMypostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_mypost is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDMYVIDEOCALLREQUESTS: {
        if ("layout/card_myvideocallrequests_0".equals(tag)) {
          return new CardMyvideocallrequestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_myvideocallrequests is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDOTHERUSERPOST: {
        if ("layout/card_otheruserpost_0".equals(tag)) {
          return new CardOtheruserpostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_otheruserpost is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPAYMENTCARDS: {
        if ("layout/card_paymentcards_0".equals(tag)) {
          return new CardPaymentcardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_paymentcards is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSTATUS: {
        if ("layout/card_status_0".equals(tag)) {
          return new CardStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_status is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDUSER: {
        if ("layout/card_user_0".equals(tag)) {
          return new CardUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_user is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDUSERSEARCH: {
        if ("layout/card_usersearch_0".equals(tag)) {
          return new CardUsersearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_usersearch is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDVIDEOCALLREQUESTS: {
        if ("layout/card_videocallrequests_0".equals(tag)) {
          return new CardVideocallrequestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_videocallrequests is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDWALLETHISTORY: {
        if ("layout/card_wallethistory_0".equals(tag)) {
          return new CardWallethistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_wallethistory is invalid. Received: " + tag);
      }
      // Case 50 is the last id this method is reached with. A case for an id above 50 placed in
      // this switch would never be selected, because getDataBinder sends such ids to
      // internalGetViewDataBinding1.
      case  LAYOUT_CARDWITHDRAWALS: {
        if ("layout/card_withdrawals_0".equals(tag)) {
          return new CardWithdrawalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_withdrawals is invalid. Received: " + tag);
      }
    }
    // Reached for any internal id without a case here, for example 51 passed in directly.
    // getDataBinder returns that null unchanged as its own result.
    return null;
  }

  /**
   * Counterpart of internalGetViewDataBinding0 for internal ids 51 to 99, with the same tag rule
   * and the same null result for an id it has no case for. The order of cases within the switch
   * does not affect which one matches.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.fragment_bankaccounts maps to 51, and (51 - 1) / 50 = 1 selects this
      // method. Its tag must be exactly layout/fragment_bankaccounts_0, and no other suffix is
      // accepted.
      case  LAYOUT_FRAGMENTBANKACCOUNTS: {
        if ("layout/fragment_bankaccounts_0".equals(tag)) {
          return new FragmentBankaccountsBindingImpl(component, view);
        }
        // Like every message here, it names the layout by its resource name, not by its internal
        // id, so the constant numbering never shows up in the exception text.
        throw new IllegalArgumentException("The tag for fragment_bankaccounts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOCKLIST: {
        if ("layout/fragment_blocklist_0".equals(tag)) {
          return new FragmentBlocklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blocklist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_changepassword_0".equals(tag)) {
          return new FragmentChangepasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_changepassword is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATROOM: {
        if ("layout/fragment_chatroom_0".equals(tag)) {
          return new FragmentChatroomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chatroom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEACCOUNT: {
        if ("layout/fragment_deleteaccount_0".equals(tag)) {
          return new FragmentDeleteaccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deleteaccount is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEUSERS: {
        if ("layout/fragment_favoriteusers_0".equals(tag)) {
          return new FragmentFavoriteusersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favoriteusers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWERS: {
        if ("layout/fragment_followers_0".equals(tag)) {
          return new FragmentFollowersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_followers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWING: {
        if ("layout/fragment_following_0".equals(tag)) {
          return new FragmentFollowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_following is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgotpassword_0".equals(tag)) {
          return new FragmentForgotpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgotpassword is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLIMAGE: {
        if ("layout/fragment_fullimage_0".equals(tag)) {
          return new FragmentFullimageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fullimage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPANDSUPPORT: {
        if ("layout/fragment_helpandsupport_0".equals(tag)) {
          return new FragmentHelpandsupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_helpandsupport is invalid. Received: " + tag);
      }
      // Internal id 63 reaches this case through (63 - 1) / 50 = 1. The tag compared is
      // layout/fragment_home_0, the same string InnerLayoutIdLookup maps back to
      // R.layout.fragment_home.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKYC: {
        if ("layout/fragment_kyc_0".equals(tag)) {
          return new FragmentKycBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kyc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTS: {
        if ("layout/fragment_lists_0".equals(tag)) {
          return new FragmentListsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOOKMARKS: {
        if ("layout/fragment_mybookmarks_0".equals(tag)) {
          return new FragmentMybookmarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mybookmarks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCARDS: {
        if ("layout/fragment_mycards_0".equals(tag)) {
          return new FragmentMycardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mycards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPROFILE: {
        if ("layout/fragment_myprofile_0".equals(tag)) {
          return new FragmentMyprofileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myprofile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYTWEETS: {
        if ("layout/fragment_mytweets_0".equals(tag)) {
          return new FragmentMytweetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mytweets is invalid. Received: " + tag);
      }
      // The tag keeps the underscore from the layout name, layout/fragment_myvideocall_requests_0,
      // while the constant name drops it. Matching uses only the string, so the constant's
      // spelling has no effect.
      case  LAYOUT_FRAGMENTMYVIDEOCALLREQUESTS: {
        if ("layout/fragment_myvideocall_requests_0".equals(tag)) {
          return new FragmentMyvideocallRequestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myvideocall_requests is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERSPHOTOS: {
        if ("layout/fragment_others_photos_0".equals(tag)) {
          return new FragmentOthersPhotosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_others_photos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERSVIDEOS: {
        if ("layout/fragment_others_videos_0".equals(tag)) {
          return new FragmentOthersVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_others_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERSTWEETS: {
        if ("layout/fragment_otherstweets_0".equals(tag)) {
          return new FragmentOtherstweetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otherstweets is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERUSERMENU: {
        if ("layout/fragment_otherusermenu_0".equals(tag)) {
          return new FragmentOtherusermenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otherusermenu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERUSERPROFILE: {
        if ("layout/fragment_otheruserprofile_0".equals(tag)) {
          return new FragmentOtheruserprofileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otheruserprofile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTS: {
        if ("layout/fragment_payments_0".equals(tag)) {
          return new FragmentPaymentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTSEARCH: {
        if ("layout/fragment_postsearch_0".equals(tag)) {
          return new FragmentPostsearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_postsearch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYTERMS: {
        if ("layout/fragment_privacy_terms_0".equals(tag)) {
          return new FragmentPrivacyTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFFERALS: {
        if ("layout/fragment_refferals_0".equals(tag)) {
          return new FragmentRefferalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refferals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATUS: {
        if ("layout/fragment_status_0".equals(tag)) {
          return new FragmentStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERFOLLOWERS: {
        if ("layout/fragment_userfollowers_0".equals(tag)) {
          return new FragmentUserfollowersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_userfollowers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERFOLLOWING: {
        if ("layout/fragment_userfollowing_0".equals(tag)) {
          return new FragmentUserfollowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_userfollowing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSEARCH: {
        if ("layout/fragment_usersearch_0".equals(tag)) {
          return new FragmentUsersearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usersearch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCALLREQUESTS: {
        if ("layout/fragment_videocall_requests_0".equals(tag)) {
          return new FragmentVideocallRequestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videocall_requests is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWMYPOST: {
        if ("layout/fragment_viewmypost_0".equals(tag)) {
          return new FragmentViewmypostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewmypost is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWOTHERSPOST: {
        if ("layout/fragment_viewotherspost_0".equals(tag)) {
          return new FragmentViewotherspostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewotherspost is invalid. Received: " + tag);
      }
      // Internal id 91: (91 - 1) / 50 = 1. Like its neighbours, this case depends on the put for
      // R.layout.fragment_wallet storing 91 and on no other layout using that number.
      case  LAYOUT_FRAGMENTWALLET: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new FragmentWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLETHISTORY: {
        if ("layout/fragment_wallethistory_0".equals(tag)) {
          return new FragmentWallethistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallethistory is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWALDETAILS: {
        if ("layout/fragment_withdrawaldetails_0".equals(tag)) {
          return new FragmentWithdrawaldetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawaldetails is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWALREQUEST: {
        if ("layout/fragment_withdrawalrequest_0".equals(tag)) {
          return new FragmentWithdrawalrequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawalrequest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWALS: {
        if ("layout/fragment_withdrawals_0".equals(tag)) {
          return new FragmentWithdrawalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawals is invalid. Received: " + tag);
      }
      // Id 96 is not a fragment layout, yet (96 - 1) / 50 = 1 routes it here. The split follows
      // the numbers alone, not the kind of layout.
      case  LAYOUT_ITEMLIVECOMMENT: {
        if ("layout/item_live_comment_0".equals(tag)) {
          return new ItemLiveCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_comment is invalid. Received: " + tag);
      }
      // The popup layout has internal id 97, and (97 - 1) / 50 = 1. Its tag, layout/popup_0, is
      // matched by exact string like every other.
      case  LAYOUT_POPUP: {
        if ("layout/popup_0".equals(tag)) {
          return new PopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMYPOST: {
        if ("layout/popup_mypost_0".equals(tag)) {
          return new PopupMypostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_mypost is invalid. Received: " + tag);
      }
      // Case 99 is the highest id in use. An id of 101 would give (101 - 1) / 50 = 2, which
      // matches neither case in getDataBinder's switch and so returns null.
      case  LAYOUT_RECYCLERITEMLIVE: {
        if ("layout/recycler_item_live_0".equals(tag)) {
          return new RecyclerItemLiveBindingImpl(component, view);
        }
        // The message text names recycler_item_live, so the failing layout can be identified from
        // the exception without knowing its internal id of 99.
        throw new IllegalArgumentException("The tag for recycler_item_live is invalid. Received: " + tag);
      }
    }
    // Same fall-through as the first method: an id with no case here, such as 1 passed in
    // directly, gives null.
    return null;
  }

  /**
   * Turns a layout resource id and its view into a binding. It returns null for a layout missing
   * from the table, and otherwise requires the view to carry a tag before dispatching to one of
   * the two switch methods.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home gives 63, while a resource id missing from the table
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 99, so this test is the same as asking whether the
    // layout is in the table.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the equality test and the error message in the
      // switch method both see the same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected here with a plain RuntimeException before any case runs, so the
        // per-layout checks only ever see a non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across two lookup methods, 50 per method
      switch((localizedLayoutId-1)/50) {
        // Ids 1 to 50: (1 - 1) / 50 and (50 - 1) / 50 both give 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 99: (51 - 1) / 50 and (99 - 1) / 50 both give 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout missing from the table and for any quotient without a case above.
    // Neither path throws.
    return null;
  }

  /**
   * Overload that takes several views for one layout. It returns null for a null or empty array
   * and checks only the first view's tag, throwing when a known layout's first view has none.
   * Every path that does not throw returns null, since this mapper builds no binding from an array
   * of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and empty checks come before views[0] is read, so an empty array returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. A resource id missing from the table skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the other elements have no effect. A null views[0] raises
      // NullPointerException at getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, including a known layout whose first view is
    // tagged.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag such as layout/fragment_home_0 back into
   * R.layout.fragment_home. It returns 0 for null or for any tag not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 at once for null, the same value an unknown tag produces below.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here initialises that holder class and fills its
    // map, so the string table is built only once getLayoutId is first called. Java runs that
    // class initialisation once, even when threads race to trigger it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes the Integer only after the null test. Unboxing a missing entry directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns whatever InnerBrLookup holds for localId, with no fallback. Unlike getLayoutId, which
   * turns a miss into 0, a miss here comes back as null from SparseArray.get, and callers must be
   * ready for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys here is what triggers that class's one-time static initialiser.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh instance of the data binding
   * library's base-adapters mapper. The capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one. Importing
    // it would clash with the DataBinderMapperImpl declared in this file and fail to compile.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag-to-layout map. Because it is a separate nested class, its static
   * block runs on first use from getLayoutId, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the layout/<name>_0 strings the switch methods compare against, and values are
     * R.layout ids, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP. With HashMap's default
     * 0.75 load factor, a capacity of 99 becomes a table of 128 that holds 96 entries, so the 97th
     * put resizes it once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Each string here must equal the literal tested in the matching switch case. If the two
      // differed, getLayoutId would accept a tag that getDataBinder then rejects with
      // IllegalArgumentException.
      sKeys.put("layout/activity_bottom_navigation_0", R.layout.activity_bottom_navigation);
      sKeys.put("layout/activity_editprofile_0", R.layout.activity_editprofile);
      sKeys.put("layout/activity_fragmentloader_0", R.layout.activity_fragmentloader);
      sKeys.put("layout/activity_go_live_preview_0", R.layout.activity_go_live_preview);
      sKeys.put("layout/activity_live_videocall_0", R.layout.activity_live_videocall);
      sKeys.put("layout/activity_live_view_0", R.layout.activity_live_view);
      sKeys.put("layout/activity_signin_0", R.layout.activity_signin);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_tweet_0", R.layout.activity_tweet);
      sKeys.put("layout/activity_watch_live_0", R.layout.activity_watch_live);
      sKeys.put("layout/alertdialog_blockuser_0", R.layout.alertdialog_blockuser);
      sKeys.put("layout/alertdialog_cancelwithdraw_0", R.layout.alertdialog_cancelwithdraw);
      sKeys.put("layout/alertdialog_defaultbankaccount_0", R.layout.alertdialog_defaultbankaccount);
      sKeys.put("layout/alertdialog_deletebankaccount_0", R.layout.alertdialog_deletebankaccount);
      sKeys.put("layout/alertdialog_deletecard_0", R.layout.alertdialog_deletecard);
      sKeys.put("layout/alertdialog_deletecomment_0", R.layout.alertdialog_deletecomment);
      sKeys.put("layout/alertdialog_deletepost_0", R.layout.alertdialog_deletepost);
      sKeys.put("layout/alertdialog_imageoptions_0", R.layout.alertdialog_imageoptions);
      sKeys.put("layout/alertdialog_logout_0", R.layout.alertdialog_logout);
      sKeys.put("layout/alertdialog_makedefault_0", R.layout.alertdialog_makedefault);
      sKeys.put("layout/alertdialog_payforpost_0", R.layout.alertdialog_payforpost);
      sKeys.put("layout/alertdialog_permisions_0", R.layout.alertdialog_permisions);
      sKeys.put("layout/alertdialog_reportpost_0", R.layout.alertdialog_reportpost);
      sKeys.put("layout/alertdialog_requestvideocall_0", R.layout.alertdialog_requestvideocall);
      sKeys.put("layout/alertdialog_sendtips_0", R.layout.alertdialog_sendtips);
      sKeys.put("layout/alertdialog_setvideocallamount_0", R.layout.alertdialog_setvideocallamount);
      sKeys.put("layout/alertdialog_subscription_0", R.layout.alertdialog_subscription);
      sKeys.put("layout/alertdialog_unblockuser_0", R.layout.alertdialog_unblockuser);
      sKeys.put("layout/alertdialog_unfollow_0", R.layout.alertdialog_unfollow);
      sKeys.put("layout/bottom_sheet_go_live_0", R.layout.bottom_sheet_go_live);
      sKeys.put("layout/card_bankaccount_0", R.layout.card_bankaccount);
      sKeys.put("layout/card_bankradiobutton_0", R.layout.card_bankradiobutton);
      sKeys.put("layout/card_blockeduser_0", R.layout.card_blockeduser);
      sKeys.put("layout/card_chatmessages_0", R.layout.card_chatmessages);
      sKeys.put("layout/card_chatusers_0", R.layout.card_chatusers);
      sKeys.put("layout/card_comments_0", R.layout.card_comments);
      sKeys.put("layout/card_favuser_0", R.layout.card_favuser);
      sKeys.put("layout/card_followers_0", R.layout.card_followers);
      sKeys.put("layout/card_following_0", R.layout.card_following);
      sKeys.put("layout/card_hashtag_0", R.layout.card_hashtag);
      sKeys.put("layout/card_mypost_0", R.layout.card_mypost);
      sKeys.put("layout/card_myvideocallrequests_0", R.layout.card_myvideocallrequests);
      sKeys.put("layout/card_otheruserpost_0", R.layout.card_otheruserpost);
      sKeys.put("layout/card_paymentcards_0", R.layout.card_paymentcards);
      sKeys.put("layout/card_status_0", R.layout.card_status);
      sKeys.put("layout/card_user_0", R.layout.card_user);
      sKeys.put("layout/card_usersearch_0", R.layout.card_usersearch);
      sKeys.put("layout/card_videocallrequests_0", R.layout.card_videocallrequests);
      sKeys.put("layout/card_wallethistory_0", R.layout.card_wallethistory);
      sKeys.put("layout/card_withdrawals_0", R.layout.card_withdrawals);
      // From here on the R.layout values belong to layouts with internal ids above 50. This map
      // does not care about that split, since it never touches the internal ids.
      sKeys.put("layout/fragment_bankaccounts_0", R.layout.fragment_bankaccounts);
      sKeys.put("layout/fragment_blocklist_0", R.layout.fragment_blocklist);
      sKeys.put("layout/fragment_changepassword_0", R.layout.fragment_changepassword);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chatroom_0", R.layout.fragment_chatroom);
      sKeys.put("layout/fragment_deleteaccount_0", R.layout.fragment_deleteaccount);
      sKeys.put("layout/fragment_favoriteusers_0", R.layout.fragment_favoriteusers);
      sKeys.put("layout/fragment_followers_0", R.layout.fragment_followers);
      sKeys.put("layout/fragment_following_0", R.layout.fragment_following);
      sKeys.put("layout/fragment_forgotpassword_0", R.layout.fragment_forgotpassword);
      sKeys.put("layout/fragment_fullimage_0", R.layout.fragment_fullimage);
      sKeys.put("layout/fragment_helpandsupport_0", R.layout.fragment_helpandsupport);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_kyc_0", R.layout.fragment_kyc);
      sKeys.put("layout/fragment_lists_0", R.layout.fragment_lists);
      sKeys.put("layout/fragment_mybookmarks_0", R.layout.fragment_mybookmarks);
      sKeys.put("layout/fragment_mycards_0", R.layout.fragment_mycards);
      sKeys.put("layout/fragment_myprofile_0", R.layout.fragment_myprofile);
      sKeys.put("layout/fragment_mytweets_0", R.layout.fragment_mytweets);
      sKeys.put("layout/fragment_myvideocall_requests_0", R.layout.fragment_myvideocall_requests);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_others_photos_0", R.layout.fragment_others_photos);
      sKeys.put("layout/fragment_others_videos_0", R.layout.fragment_others_videos);
      sKeys.put("layout/fragment_otherstweets_0", R.layout.fragment_otherstweets);
      sKeys.put("layout/fragment_otherusermenu_0", R.layout.fragment_otherusermenu);
      sKeys.put("layout/fragment_otheruserprofile_0", R.layout.fragment_otheruserprofile);
      sKeys.put("layout/fragment_payments_0", R.layout.fragment_payments);
      sKeys.put("layout/fragment_postsearch_0", R.layout.fragment_postsearch);
      sKeys.put("layout/fragment_privacy_terms_0", R.layout.fragment_privacy_terms);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_refferals_0", R.layout.fragment_refferals);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_status_0", R.layout.fragment_status);
      sKeys.put("layout/fragment_userfollowers_0", R.layout.fragment_userfollowers);
      sKeys.put("layout/fragment_userfollowing_0", R.layout.fragment_userfollowing);
      sKeys.put("layout/fragment_usersearch_0", R.layout.fragment_usersearch);
      sKeys.put("layout/fragment_videocall_requests_0", R.layout.fragment_videocall_requests);
      sKeys.put("layout/fragment_viewmypost_0", R.layout.fragment_viewmypost);
      sKeys.put("layout/fragment_viewotherspost_0", R.layout.fragment_viewotherspost);
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      sKeys.put("layout/fragment_wallethistory_0", R.layout.fragment_wallethistory);
      sKeys.put("layout/fragment_withdrawaldetails_0", R.layout.fragment_withdrawaldetails);
      sKeys.put("layout/fragment_withdrawalrequest_0", R.layout.fragment_withdrawalrequest);
      sKeys.put("layout/fragment_withdrawals_0", R.layout.fragment_withdrawals);
      sKeys.put("layout/item_live_comment_0", R.layout.item_live_comment);
      // Only the _0 form of each tag is stored, so a string such as layout/popup_1 misses and
      // getLayoutId returns 0 for it.
      sKeys.put("layout/popup_0", R.layout.popup);
      sKeys.put("layout/popup_mypost_0", R.layout.popup_mypost);
      // HashMap.put replaces the value for a repeated key, so a tag written twice would keep only
      // the layout id from its last line.
      sKeys.put("layout/recycler_item_live_0", R.layout.recycler_item_live);
    }
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString. Like InnerLayoutIdLookup, it is
   * filled on first use rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single put in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so convertBrIdToString returns _all for 0 and null for every
      // other id.
      sKeys.put(0, "_all");
    }
  }
}

/*
 * Holds the string keys and values used to build and read Bundle entries, together with groups of
 * int and string codes. The constants are compile-time constants, so javac inlines their values
 * into every class that uses them. Changing a value therefore takes effect in a caller only after
 * that caller is recompiled.
 */
package com.unionpay.tsmservice.mi.data;

public class MiConstants
{
    /**
     * The private constructor keeps the class from being instantiated; it only supplies constants.
     */
    private MiConstants()
    {
    }

    /**
     * RequestResultCallback reads this key from the service's reply and writes it into the bundle
     * it delivers, in both onResult and onError.
     */
    public static final String KEY_ERROR_CODE = "errorCode";
    /**
     * Only a prefix and a suffix are stored here; the text placed between them is supplied
     * elsewhere.
     */
    public static final String PREFIX = "passwordKeyBoard_";
    public static final String SUFFIX = ".jar";

    public static final String KEY_APP_NAME = "appName";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_TITLE = "title";


    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";
    public static final String KEY_APP_AID = "appAid";
    public static final String KEY_APP_VERSION = "appVersion";
    public static final String KEY_CARD_TYPE = "cardType";
    public static final String KEY_HOST_HASH = "hostHash";
    public static final String KEY_SESSION_KEY = "sessionKey";
    public static final String KEY_ENCRYPT_DATA = "encryptData";
    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";
    /**
     * The same key is used for the encoded result string in the service reply and for the decoded
     * Parcelable in the bundle delivered to the caller.
     */
    public static final String KEY_RESULT = "result";
    public static final String KEY_CALLBACK = "callback";
    /**
     * onError stores the description under this key next to the error code.
     */
    public static final String KEY_ERROR_DESC = "errorDesc";
    public static final String KEY_INFO = "info";
    public static final String KEY_SIGNATURE = "signature";
    public static final String SUFFIX_KEYBOARD = "_keyboard";
    public static final String KEY_CARD_NUMBER = "cardNumber";
    public static final String KEY_VENDOR_PAY_NAME = "vendorPayName";
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String KEY_VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final String SUFFIX_CARD_LIST_STATUS = "_cardListStatus";
    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_ORDER_NUMBER = "orderNumber";
    public static final String KEY_SIGNED_DATA = "signedData";
    public static final String KEY_VERIFY_METHOD = "verifyMethod";
    public static final String KEY_SECRET_KEY = "secretKey";
    public static final String KEY_QUOTA = "quota";
    public static final String KEY_MPAN = "mpan";

    /**
     * The keys from here on describe a keyboard's look and behaviour: flags, sizes, colours,
     * fonts, bitmaps, paddings and a start position. Each key is a plain string, so a lookup only
     * finds an entry whose name matches it exactly, letter for letter.
     */
    public static final String KEY_IS_AUDIO = "isAudio";
    public static final String KEY_IS_VIBRATE = "isVibrate";
    public static final String KEY_ENABLE_OK_BTN = "enableOKBtn";
    public static final String KEY_DONE_RIGHT = "doneRight";
    public static final String KEY_SECURE_WIDTH = "secureWidth";
    public static final String KEY_SECURE_HEIGHT = "secureHeight";
    public static final String KEY_TITLE_DRAWABLE_PADDING = "titleDrawablePadding";
    public static final String KEY_TITLE_COLOR = "titleColor";
    public static final String KEY_TITLE_SIZE = "titleSize";
    public static final String KEY_NUMBER_KEY_COLOR = "numberKeyColor";
    public static final String KEY_TITLE_FONT = "titleFont";
    public static final String KEY_ENABLE_LIGHT_STATUS_BAR = "enableLightStatusBar";
    public static final String KEY_ENABLE_DISMISS_ON_OUTSIDE_TOUCH = "enableDismissOnOutsideTouch";
    public static final String KEY_ENABLE_DISMISS_ON_CONFIRM_CLICK = "enableDismissOnConfirmClick";
    /**
     * The bitmap keys name entries, one per keyboard part, that are separate from the colour and
     * nine-patch keys for the same parts.
     */
    public static final String KEY_KEYBOARD_BG_BITMAP = "keyboardBgBitmap";
    public static final String KEY_TITLE_BG_BITMAP = "titleBgBitmap";
    public static final String KEY_TITLE_ICON_BITMAP = "titleIconBitmap";
    public static final String KEY_TITLE_DROP_BITMAP = "titleDropBitmap";
    public static final String KEY_DONE_FORE_BITMAP = "doneForeBitmap";
    public static final String KEY_DONE_BG_BITMAP = "doneBgBitmap";
    public static final String KEY_DEL_FORE_BITMAP = "delForeBitmap";
    public static final String KEY_DEL_BG_BITMAP = "delBgBitmap";
    public static final String KEY_NUM_BG_BITMAP = "numBgBitmap";
    /**
     * Unlike the other bitmap keys, this name is plural.
     */
    public static final String KEY_NUM_FORE_BITMAPS = "numForeBitmaps";
    public static final String KEY_KEYBOARD_BG_COLOR = "keyboardBgColor";
    public static final String KEY_TITLE_BG_COLOR = "titleBgColor";
    public static final String KEY_TITLE_HEIGHT = "titleHeight";
    public static final String KEY_ROW = "row";
    public static final String KEY_COL = "col";
    public static final String KEY_OUT_PADDING_LEFT = "outPaddingLeft";
    public static final String KEY_OUT_PADDING_TOP = "outPaddingTop";
    public static final String KEY_OUT_PADDING_RIGHT = "outPaddingRight";
    public static final String KEY_OUT_PADDING_BOTTOM = "outPaddingBottom";
    public static final String KEY_INNER_PADDING_LEFT = "innerPaddingLeft";
    /**
     * Note that the stored text differs from the constant's name; lookups use the text, not the
     * name.
     */
    public static final String KEY_INNER_PADDING_TOP = "innerPaadingTop";
    public static final String KEY_INNER_PADDING_RIGHT = "innerPaddingRight";
    public static final String KEY_INNER_PADDING_BOTTOM = "innerPaddingBottom";
    public static final String KEY_CONFIRM_BTN_OUT_PADDING_RIGHT = "confirmBtnOutPaddingRight";
    public static final String KEY_CONFIRM_BTN_WIDTH = "confirmBtnWidth";
    public static final String KEY_CONFIRM_BTN_HEIGHT = "confirmBtnHeight";
    public static final String KEY_START_X = "startX";
    public static final String KEY_START_Y = "startY";
    public static final String KEY_IS_DEFAULT_POSITION = "isDefaultPosition";
    public static final String KEY_NUM_SIZE = "numSize";
    public static final String KEY_ORDER_AMOUNT = "orderAmount";
    public static final String KEY_DISCOUNT_AMOUNT = "discountAmount";
    public static final String KEY_PAY_AMOUNT = "payAmount";
    public static final String KEY_MAC = "mac";
    public static final String KEY_MAC_KEY_INDEX = "macKeyIndex";
    public static final String KEY_ICC_DATA = "iccData";

    public static final String VALUE_VENDOR_NAME = "Xiaomi";
    public static final String VALUE_OK = "OK";
    public static final String VALUE_DEL = "Del";
    /**
     * VALUE_01_A and VALUE_01_B hold the same text, so comparisons treat them as equal.
     */
    public static final String VALUE_01_A = "01";
    public static final String VALUE_00_A = "00";

    /**
     * Many of these ints share a value, for example CODE_ZERO_A through CODE_ZERO_E are all 0.
     * Because they are constant expressions, two names with equal values cannot both be case
     * labels in one switch. The literals 0, 1, 2, 6 and 8 to 12 that
     * RequestResultCallback.onResult switches on are written inline there, so renaming or changing
     * these constants does not alter that switch.
     */
    public static final int CODE_NEG1_A = -1;
    public static final int CODE_ZERO_A = 0;
    public static final int CODE_ONE_A = 1;
    public static final int CODE_TWO_A = 2;
    public static final int CODE_THREE_A = 3;
    public static final int CODE_FOUR_A = 4;
    public static final int CODE_FIVE_A = 5;
    public static final int CODE_ZERO_B = 0;
    public static final int CODE_ONE_B = 1;
    public static final int CODE_TWO_B = 2;
    public static final int CODE_THREE_B = 3;
    public static final int CODE_FOUR_B = 4;
    public static final int CODE_SIX = 6;
    public static final int CODE_SEVEN_A = 7;
    public static final int CODE_EIGHT_A = 8;
    public static final int CODE_NINE_A = 9;
    public static final int CODE_TEN_A = 10;
    public static final int CODE_ELEVEN = 11;
    public static final int CODE_TWELVE = 12;
    public static final int CODE_TWELVE_B = 12;
    public static final int CODE_THREE_C = 3;
    public static final int CODE_SIX_B = 6;
    public static final int CODE_EIGHT_B = 8;
    public static final int CODE_TEN_B = 10;
    public static final int CODE_ZERO_C = 0;
    public static final int CODE_ZERO_D = 0;
    public static final int CODE_ZERO_E = 0;
    public static final int CODE_ONE_C = 1;
    public static final int CODE_TWO_C = 2;
    public static final int CODE_ONE_D = 1;
    public static final int CODE_TWO_D = 2;
    public static final int CODE_THREE_D = 3;
    public static final int CODE_THREE_E = 3;
    public static final int CODE_THIRTEEN = 13;
    public static final int CODE_FOURTEEN = 14;

    /**
     * A separate run of negative values from -1 to -8; CODE_NEG1_B equals CODE_NEG1_A.
     */
    public static final int CODE_NEG1_B = -1;
    public static final int CODE_NEG2 = -2;
    public static final int CODE_NEG3 = -3;
    public static final int CODE_NEG4 = -4;
    public static final int CODE_NEG5 = -5;
    public static final int CODE_NEG6 = -6;
    public static final int CODE_NEG7 = -7;
    public static final int CODE_NEG8 = -8;

    /**
     * CODE_1000_A and CODE_1000_B are equal, so comparing against either one gives the same
     * outcome.
     */
    public static final int CODE_1000_A = 1000;
    public static final int CODE_1000_B = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_2000 = 2000;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;

    public static final int CODE_20 = 20;
    public static final int CODE_245 = 245;

    public static final String VALUE_01_B = "01";

    public static final String VALUE_VERSION_01_00_02 = "01.00.02";
    /**
     * Colour and nine-patch keys for the same keyboard parts as the bitmap keys above; each key
     * names its own bundle entry.
     */
    public static final String KEY_DONE_BG_COLOR = "doneBgColor";
    public static final String KEY_DEL_BG_COLOR = "delBgColor";
    public static final String KEY_NUM_BG_COLOR = "numBgColor";
    public static final String KEY_KEYBOARD_BG_NINE_PATCH = "keyboardBgNinePatch";
    public static final String KEY_DEL_BG_NINE_PATCH = "delBgNinePatch";
    public static final String KEY_DONE_BG_NINE_PATCH = "doneBgNinePatch";
    public static final String KEY_NUM_BG_NINE_PATCH = "numBgNinePatch";
    public static final String KEY_TITLE_BG_NINE_PATCH = "titleBgNinePatch";
    /**
     * Keys for the fields of a secure-element app entry and its issuer.
     */
    public static final String KEY_SE_ID = "seId";
    public static final String KEY_APP_ICON = "appIcon";
    public static final String KEY_LAST_DIGITS = "lastDigits";
    public static final String KEY_MPAN_STATUS = "mpanStatus";
    public static final String KEY_MPAN_ID = "mpanId";

    public static final String KEY_ISSUER_NAME = "issuerName";
    public static final String KEY_OP_STATUS = "opStatus";
    public static final String KEY_CALL_CENTER_NUMBER = "callCenterNumber";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_WEBSITE = "website";

    /**
     * Keys for an app package's icon, name, package name, download address and signature, plus a
     * card-capability entry.
     */
    public static final String KEY_APK_ICON = "apkIcon";
    public static final String KEY_APK_NAME = "apkName";
    public static final String KEY_APK_PACKAGE_NAME = "apkPackageName";
    public static final String KEY_APK_DOWNLOAD_URL = "apkDownloadUrl";
    public static final String KEY_APK_SIGN = "apkSign";
    public static final String KEY_CARD_CAPABILITY = "cardCapability";

    public static final String KEY_MERCHANT_NAME = "merchantName";
    public static final String KEY_MERCHANT_ID = "merchantId";
}

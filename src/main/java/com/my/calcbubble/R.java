package com.my.calcbubble;

/**
 * Lớp R chứa các tài nguyên của ứng dụng.
 */
public final class R {

    /**
     * Tài nguyên màu sắc.
     */
    public static final class color {
        public static int black = 0x7f050021;

        public static int purple_200 = 0x7f0503c1;

        public static int purple_500 = 0x7f0503c2;

        public static int purple_700 = 0x7f0503c3;

        public static int teal_200 = 0x7f0503d0;

        public static int teal_700 = 0x7f0503d1;

        public static int white = 0x7f0503d4;

        private color() {}
    }

    /**
     * Tài nguyên đồ họa (hình ảnh, drawable).
     */
    public static final class drawable {
        public static int bg_main_header_gradient = 0x7f07007d;

        public static int bg_note_box = 0x7f07007e;

        public static int bg_note_item = 0x7f07007f;

        public static int btn_dark = 0x7f070084;

        public static int bubble_bg = 0x7f070089;

        public static int button_dark = 0x7f07008a;

        public static int calculator_bubble = 0x7f07008b;

        public static int dialog_bg_gold = 0x7f0700a4;

        public static int ic_history = 0x7f0700b2;

        public static int ic_launcher_background = 0x7f0700b4;

        public static int ic_launcher_foreground = 0x7f0700b5;

        public static int ic_menu_more = 0x7f0700b9;

        public static int popup_background = 0x7f070146;

        private drawable() {}
    }

    /**
     * Tài nguyên định danh cho các thành phần giao diện (Views, Menu items).
     */
    public static final class id {
        public static int adView = 0x7f080047;

        public static int btn0 = 0x7f080071;

        public static int btn1 = 0x7f080072;

        public static int btn2 = 0x7f080073;

        public static int btn3 = 0x7f080074;

        public static int btn4 = 0x7f080075;

        public static int btn5 = 0x7f080076;

        public static int btn6 = 0x7f080077;

        public static int btn7 = 0x7f080078;

        public static int btn8 = 0x7f080079;

        public static int btn9 = 0x7f08007a;

        public static int btnBackspace = 0x7f08007b;

        public static int btnCalcNote = 0x7f08007c;

        public static int btnClear = 0x7f08007d;

        public static int btnDivide = 0x7f08007e;

        public static int btnDot = 0x7f08007f;

        public static int btnEqual = 0x7f080080;

        public static int btnHistoryResult = 0x7f080081;

        public static int btnMenu = 0x7f080082;

        public static int btnMinus = 0x7f080083;

        public static int btnMultiply = 0x7f080084;

        public static int btnPercent = 0x7f080085;

        public static int btnPlus = 0x7f080086;

        public static int btnSave = 0x7f080087;

        public static int btnShare = 0x7f080088;

        public static int bubbleView = 0x7f080089;

        public static int etExpression = 0x7f0800df;

        public static int etNoteContent = 0x7f0800e0;

        public static int etNoteTitle = 0x7f0800e1;

        public static int lvSavedNotes = 0x7f080125;

        public static int menuBubble = 0x7f080141;

        public static int menuHistory = 0x7f080142;

        public static int menuReadMe = 0x7f080143;

        public static int menu_clear_all_history = 0x7f080144;

        public static int menu_copy = 0x7f080145;

        public static int menu_delete = 0x7f080146;

        public static int menu_share = 0x7f080147;

        public static int menu_take_expression = 0x7f080148;

        public static int menu_take_result = 0x7f080149;

        public static int recyclerHistory = 0x7f0801b5;

        public static int tvBubbleInstructions = 0x7f080231;

        public static int tvDateTime = 0x7f080232;

        public static int tvExpression = 0x7f080233;

        public static int tvHowToUseBubble = 0x7f080234;

        public static int tvLineResults = 0x7f080235;

        public static int tvResult = 0x7f080236;

        public static int tvTotalResult = 0x7f080237;

        public static int txtNoteName = 0x7f080238;

        private id() {}
    }

    /**
     * Tài nguyên bố cục (Layout XML files).
     */
    public static final class layout {
        public static int activity_history = 0x7f0b001c;

        public static int activity_main = 0x7f0b001d;

        public static int activity_note = 0x7f0b001e;

        public static int activity_readme = 0x7f0b001f;

        public static int item_history = 0x7f0b0035;

        public static int item_note = 0x7f0b0036;

        public static int overlay_bubble = 0x7f0b0077;

        public static int popup_history_item = 0x7f0b0078;

        public static int popup_menu = 0x7f0b0079;

        private layout() {}
    }

    /**
     * Tài nguyên Mipmap (các phiên bản biểu tượng - icons khác nhau).
     */
    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;

        public static int ic_launcher_foreground = 0x7f0d0001;

        public static int ic_launcher_round = 0x7f0d0002;

        private mipmap() {}
    }

    /**
     * Tài nguyên chuỗi văn bản (String values).
     */
    public static final class string {
        public static int app_name = 0x7f0f001c;

        private string() {}
    }

    /**
     * Tài nguyên kiểu dáng (Styles and Themes).
     */
    public static final class style {
        public static int PopupMenuStyle = 0x7f100161;

        public static int Theme_MyApplication = 0x7f100352;

        private style() {}
    }

    /**
     * Tài nguyên XML (ví dụ: quy tắc sao lưu).
     */
    public static final class xml {
        public static int backup_rules = 0x7f120000;

        public static int data_extraction_rules = 0x7f120001;

        private xml() {}
    }

    private R() {}
}

/*
 * Maps integer icon codes to image paths and loads those images as Swing icons. Each public
 * constant is the position of its path in the private ICON_NAMES array, so the constants and the
 * array order must stay in step. Two message codes reuse the positions of large level icons.
 * getIconPath returns a path, or null for an unknown code. getIcon passes the path to
 * ResourceUtils.readIcon, while getSubImage decodes the image itself through ImageIO and crops a
 * centred rectangle. The only shared state is the constant table and a logger used when loading
 * fails.
 */
package ru.g4.io3.ui.swing.resources;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.utils.Utils;

/**
 * Тут организованы дескрипторы ресурсов по их содержимому, через методы
 * доступно получение их непосредственных содержимых
 * 
 */
public class ResourceDescriptor {
    /**
     * The logger is looked up by the class's full name, given as a literal string. Only
     * getSubImage writes to it, at INFO level, when an image cannot be read, decoded or cropped.
     */
    private static Logger log = Logger
            .getLogger("ru.g4.io3.ui.swing.resources.ResourceDescriptor");

    // ICONS
    public static final int CALENDAR_ICON = 0;
    /**
     * Index 1 resolves to "ico/allViewSmall.gif". Its disabled form is not next to it but at
     * ALL_VIEW_ICON_SMALL_DISABLED = 101, because a value is just the slot its path happens to
     * occupy in ICON_NAMES.
     */
    public static final int ALL_VIEW_ICON_SMALL = 1;

    /**
     * These values point into ICON_NAMES exactly like the others. There are no message icons for
     * fatal and debug, so these two share the large FATAL_ICON and DEBUG_ICON below.
     */
    public static final int Message_Error_Icon = 2;
    public static final int Message_Warning_Icon = 3;
    public static final int Message_Info_Icon = 4;
    /**
     * Traced through getIconPath, 36 yields "ico/fatal.gif" and 33 yields "ico/debug.gif", while
     * codes 2 to 4 yield the three "_message" gifs.
     */
    public static final int Message_Fatal_Icon = 36;
    public static final int Message_Debug_Icon = 33;

    /**
     * This group runs plain, pressed, selected, disabled, so 6 is "ico/addPressed.gif". Refresh
     * and All_View below put selected before pressed. Find each state through its own constant
     * rather than by adding a fixed offset to the base code.
     */
    public static final int Add_Icon = 5;
    public static final int Add_Pressed_Icon = 6;
    public static final int Add_Selected_Icon = 7;
    public static final int Add_Disabled_Icon = 8;

    public static final int Delete_Icon = 9;
    public static final int Delete_Pressed_Icon = 10;
    public static final int Delete_Selected_Icon = 11;
    public static final int Delete_Disabled_Icon = 12;

    /**
     * Here the order is plain, selected, pressed, disabled: 14 is "ico/refreshSelected.gif" and 15
     * is "ico/refreshPressed.gif".
     */
    public static final int Refresh_Icon = 13;
    public static final int Refresh_Selected_Icon = 14;
    public static final int Refresh_Pressed_Icon = 15;
    public static final int Refresh_Disabled_Icon = 16;

    public static final int All_View_Icon = 17;
    public static final int All_View_Selected_Icon = 18;
    public static final int All_View_Pressed_Icon = 19;
    public static final int All_View_Disabled_Icon = 20;

    /**
     * ICON_NAMES slots 22 and 23 ("ico/treePlus.gif" and "ico/treeMinus.gif") have no constant.
     * The numbering therefore jumps from 21 to 24, and those two images can be reached only by
     * passing the raw numbers.
     */
    public static final int BROWSE_ICON = 21;

    /**
     * закрытая папка (по умолчанию)
     */
    public static final int FOLDER_CLOSE = 24;
    /**
     * открытая папка (по умолчанию)
     */
    public static final int FOLDER_OPEN = 25;

    /**
     * informational icon (маленький)
     */
    public static final int INFO_SMALL_ICON = 26;
    /**
     * debug icon (маленький)
     */
    public static final int DEBUG_SMALL_ICON = 27;
    /**
     * warning icon (маленький)
     */
    public static final int WARN_SMALL_ICON = 28;
    /**
     * error icon (маленький)
     */
    public static final int ERROR_SMALL_ICON = 29;
    /**
     * fatal icon (маленький)
     */
    public static final int FATAL_SMALL_ICON = 30;

    /**
     * мелкий *
     */
    public static final int MARKED_ICON = 31;
    /**
     * крупный *
     */
    public static final int INFO_ICON = 32;
    /**
     * крупный *
     */
    public static final int DEBUG_ICON = 33;
    /**
     * крупный *
     */
    public static final int WARNING_ICON = 34;
    /**
     * крупный *
     */
    public static final int ERROR_ICON = 35;
    /**
     * крупный *
     */
    public static final int FATAL_ICON = 36;

    /**
     * Slot 37, "ico/leaf.gif", follows directly after the five large level icons at 32 to 36.
     */
    public static final int LEAF_ICON = 37;

    public static final int CHECK_ALL = 38;
    public static final int CHECK_ALL_SELECTED = 39;
    public static final int CHECK_ALL_PRESSED = 40;
    public static final int CHECK_ALL_DISABLED = 41;

    public static final int CLEAR_ALL = 42;
    public static final int CLEAR_ALL_SELECTED = 43;
    public static final int CLEAR_ALL_PRESSED = 44;
    public static final int CLEAR_ALL_DISABLED = 45;

    public static final int EXPAND_ALL = 46;
    public static final int EXPAND_ALL_SELECTED = 47;
    public static final int EXPAND_ALL_PRESSED = 48;
    public static final int EXPAND_ALL_DISABLED = 49;

    public static final int COLLAPSE_ALL = 50;
    public static final int COLLAPSE_ALL_SELECTED = 51;
    public static final int COLLAPSE_ALL_PRESSED = 52;
    public static final int COLLAPSE_ALL_DISABLED = 53;

    public static final int UP_ICON = 54;
    public static final int UP_ICON_SELECTED = 55;
    public static final int UP_ICON_PRESSED = 56;
    public static final int UP_ICON_DISABLED = 57;

    public static final int EXCEL_EXPORT_ICON = 58;
    public static final int EXCEL_EXPORT_ICON_SELECTED = 59;
    public static final int EXCEL_EXPORT_ICON_PRESSED = 60;
    public static final int EXCEL_EXPORT_ICON_DISABLED = 61;

    public static final int RUN_ICON = 62;
    public static final int RUN_ICON_SELECTED = 63;
    public static final int RUN_ICON_PRESSED = 64;
    public static final int RUN_ICON_DISABLED = 65;

    public static final int RERUN_ICON = 66;
    public static final int RERUN_ICON_SELECTED = 67;
    public static final int RERUN_ICON_PRESSED = 68;
    public static final int RERUN_ICON_DISABLED = 69;

    public static final int Copy_Icon = 70;
    public static final int Copy_Icon_Selected = 71;
    public static final int Copy_Icon_Pressed = 72;
    public static final int Copy_Icon_Disabled = 73;
    /**
     * The small copy image at 74 is a fifth member of the copy group. Every later group therefore
     * starts one slot past a strict four-per-action count from 70, and the pause group begins at
     * 75.
     */
    public static final int Copy_Icon_Small = 74;

    public static final int PAUSE_ICON = 75;
    public static final int PAUSE_ICON_SELECTED = 76;
    public static final int PAUSE_ICON_PRESSED = 77;
    public static final int PAUSE_ICON_DISABLED = 78;

    public static final int STOP_ICON = 79;
    public static final int STOP_ICON_SELECTED = 80;
    public static final int STOP_ICON_PRESSED = 81;
    public static final int STOP_ICON_DISABLED = 82;

    public static final int SEARCH_ICON = 83;
    public static final int SEARCH_ICON_SELECTED = 84;
    public static final int SEARCH_ICON_PRESSED = 85;
    public static final int SEARCH_ICON_DISABLED = 86;

    public static final int QUESTION_ICON = 87;

    /**
     * In this pair and in FINE below, the small image comes before the large one: 88 is
     * "ico/configSmall.gif" and 89 is "ico/config.gif".
     */
    public static final int CONFIG_SMALL_ICON = 88;
    public static final int CONFIG_ICON = 89;

    public static final int FINE_SMALL_ICON = 90;
    public static final int FINE_ICON = 91;

    public static final int SAVE_ICON = 92;
    public static final int SAVE_ICON_SELECTED = 93;
    public static final int SAVE_ICON_PRESSED = 94;
    public static final int SAVE_ICON_DISABLED = 95;

    public static final int RESET_ICON = 96;
    public static final int RESET_ICON_SELECTED = 97;
    public static final int RESET_ICON_PRESSED = 98;
    public static final int RESET_ICON_DISABLED = 99;

    public static final int SAVE_ICON_SMALL = 100;

    public static final int ALL_VIEW_ICON_SMALL_DISABLED = 101;

    public static final int PASTE_ICON = 102;
    public static final int PASTE_ICON_SELECTED = 103;
    public static final int PASTE_ICON_PRESSED = 104;
    public static final int PASTE_ICON_DISABLED = 105;

    /**
     * This is declared with the paste group but has the value 251, the last slot of ICON_NAMES,
     * whose final entry is "ico/pasteSmall.png". The order of the declarations does not follow the
     * order of the indices.
     */
    public static final int PASTE_ICON_SMALL = 251;

    public static final int CLASS_ICON = 106;
    public static final int YELLOW_CLASS_ICON = 107;
    public static final int HIERARCHY_ICON = 108;
    public static final int OBJECT_ICON = 109;

    public static final int CLASS_FOLDER_ICON = 110;
    public static final int YELLOW_CLASS_FOLDER_ICON = 111;
    public static final int HIERARCHY_FOLDER_ICON = 112;
    public static final int OBJECT_FOLDER_ICON = 113;

    public static final int TXT_FILE_ICON = 114;
    public static final int INI_FILE_ICON = 115;
    public static final int PDF_FILE_ICON = 116;
    public static final int ZIP_FILE_ICON = 117;
    public static final int XML_FILE_ICON = 118;
    public static final int CSV_FILE_ICON = 119;
    public static final int DOCUMENT_ICON = 120;

    public static final int OPEN_ICON = 121;
    public static final int OPEN_ICON_SELECTED = 122;
    public static final int OPEN_ICON_PRESSED = 123;
    public static final int OPEN_ICON_DISABLED = 124;

    public static final int NEW_ICON = 125;
    public static final int NEW_ICON_SELECTED = 126;
    public static final int NEW_ICON_PRESSED = 127;
    public static final int NEW_ICON_DISABLED = 128;

    public static final int EDIT_ICON = 129;
    public static final int EDIT_ICON_SELECTED = 130;
    public static final int EDIT_ICON_PRESSED = 131;
    public static final int EDIT_ICON_DISABLED = 132;

    public static final int DOCUMENT_DELETE_ICON = 133;
    public static final int DOCUMENT_DELETE_ICON_SELECTED = 134;
    public static final int DOCUMENT_DELETE_ICON_PRESSED = 135;
    public static final int DOCUMENT_DELETE_ICON_DISABLED = 136;
    
    public static final int ARROW_DOWN_ICON = 137;
    public static final int ARROW_DOWN_ICON_SELECTED = 138;
    public static final int ARROW_DOWN_ICON_PRESSED = 139;
    public static final int ARROW_DOWN_ICON_DISABLED = 140;

    public static final int ARROW_UP_ICON = 141;
    public static final int ARROW_UP_ICON_SELECTED = 142;
    public static final int ARROW_UP_ICON_PRESSED = 143;
    public static final int ARROW_UP_ICON_DISABLED = 144;
    
    /**
     * The small arrows list up before down (145, 146), while the large groups above put down at
     * 137 before up at 141.
     */
    public static final int ARROW_UP_ICON_SMALL = 145;
    public static final int ARROW_DOWN_ICON_SMALL = 146;
    
    public static final int SORT_ARROW_UP_ICON_SMALL = 147;
    public static final int SORT_ARROW_DOWN_ICON_SMALL = 148;
    
    public static final int XLS_FILE_ICON = 149;
    
    public static final int FUNNEL_ICON = 150;
    public static final int FUNNEL_ICON_SELECTED = 151;
    public static final int FUNNEL_ICON_PRESSED = 152;
    public static final int FUNNEL_ICON_DISABLED = 153;
    
    public static final int FUNNEL_DELETE_ICON = 154;
    public static final int FUNNEL_DELETE_ICON_SELECTED = 155;
    public static final int FUNNEL_DELETE_ICON_PRESSED = 156;
    public static final int FUNNEL_DELETE_ICON_DISABLED = 157;
    
    public static final int RUN_ICON_SMALL = 158;
    
    public static final int STOP_ICON_SMALL = 159;
    
    public static final int SERVER_ICON = 160;
    public static final int SERVER_ERROR_ICON = 161;
    
    public static final int WINDOW_EDIT_ICON = 162;
    public static final int WINDOW_EDIT_ICON_DISABLED = 163;
    
    public static final int SERVICE_ICON = 164; 
    public static final int SERVICE_ERROR_ICON = 165; 	
    
    public static final int SERVICE_STARTED_ICON = 166;
    public static final int SERVICE_STOPPED_ICON = 167;
    
    public static final int LIB_ERROR_ICON = 168;
    
    public static final int EMPTY_ICON = 169;
    
    public static final int PLUS_ICON = 170;
    public static final int PLUS_ICON_SELECTED = 171;
    public static final int PLUS_ICON_PRESSED = 172;
    public static final int PLUS_ICON_DISABLED = 173;

    public static final int MINUS_ICON = 174;
    public static final int MINUS_ICON_SELECTED = 175;
    public static final int MINUS_ICON_PRESSED = 176;
    public static final int MINUS_ICON_DISABLED = 177;

    /**
     * Codes 178 to 181 load the .png files "ico/delete.png" and its states. These are separate
     * images from the .gif files behind Delete_Icon at 9 to 12, so Delete_Icon and DELETE_ICON
     * return different pictures.
     */
    public static final int DELETE_ICON = 178;
    public static final int DELETE_ICON_SELECTED = 179;
    public static final int DELETE_ICON_PRESSED = 180;
    public static final int DELETE_ICON_DISABLED = 181;

    public static final int PREV_ICON = 182;
    public static final int PREV_ICON_SELECTED = 183;
    public static final int PREV_ICON_PRESSED = 184;
    public static final int PREV_ICON_DISABLED = 185;

    public static final int NEXT_ICON = 186;
    public static final int NEXT_ICON_SELECTED = 187;
    public static final int NEXT_ICON_PRESSED = 188;
    public static final int NEXT_ICON_DISABLED = 189;

    public static final int FIRST_ICON = 190;
    public static final int FIRST_ICON_SELECTED = 191;
    public static final int FIRST_ICON_PRESSED = 192;
    public static final int FIRST_ICON_DISABLED = 193;

    public static final int LAST_ICON = 194;
    public static final int LAST_ICON_SELECTED = 195;
    public static final int LAST_ICON_PRESSED = 196;
    public static final int LAST_ICON_DISABLED = 197;

    public static final int COMMIT_ICON = 198;
    public static final int COMMIT_ICON_SELECTED = 199;
    public static final int COMMIT_ICON_PRESSED = 200;
    public static final int COMMIT_ICON_DISABLED = 201;

    public static final int ROLLBACK_ICON = 202;
    public static final int ROLLBACK_ICON_SELECTED = 203;
    public static final int ROLLBACK_ICON_PRESSED = 204;
    public static final int ROLLBACK_ICON_DISABLED = 205;

    public static final int HTM_FILE_ICON = 206;
    
    /**
     * The eight process frames are consecutive, 207 to 214, so frame k from 1 to 8 is
     * PROCESS_1_ICON + k - 1. For example, frame 5 is 211, "ico/process5.png".
     */
    public static final int PROCESS_1_ICON = 207;
    public static final int PROCESS_2_ICON = 208;
    public static final int PROCESS_3_ICON = 209;
    public static final int PROCESS_4_ICON = 210;
    public static final int PROCESS_5_ICON = 211;
    public static final int PROCESS_6_ICON = 212;
    public static final int PROCESS_7_ICON = 213;
    public static final int PROCESS_8_ICON = 214;
    
    public static final int EDIT_ICON_SMALL = 215;
    
    public static final int DBF_FILE_ICON = 216;
    
    public static final int CHECK_OUT_ICON = 217;
    public static final int CHECK_OUT_ICON_SELECTED = 218;
    public static final int CHECK_OUT_ICON_PRESSED = 219;
    public static final int CHECK_OUT_ICON_DISABLED = 220;
    
    public static final int CHECK_OUT_ICON_SMALL = 221;
    
    public static final int CHECK_IN_ICON = 222;
    public static final int CHECK_IN_ICON_SELECTED = 223;
    public static final int CHECK_IN_ICON_PRESSED = 224;
    public static final int CHECK_IN_ICON_DISABLED = 225;
    
    public static final int CHECK_IN_ICON_SMALL = 226;
    
    public static final int OBJECT_LOCKED_ICON = 227;
    public static final int YELLOW_CLASS_LOCKED_ICON = 228;
    public static final int HIERARCHY_LOCKED_ICON = 229;
    
    public static final int ADD_ICON_SMALL = 230;
    public static final int DELETE_ICON_SMALL = 231;
    
    /**
     * Codes 232 to 236 point at the five "_16" gif files. The array lists them as left, right,
     * left double, right double, down.
     */
    public static final int LEFT_ARROW_16 = 232;
    public static final int RIGHT_ARROW_16 = 233;

    public static final int LEFT_DOUBLE_ARROW_16 = 234;
    public static final int RIGHT_DOUBLE_ARROW_16 = 235;
    
    public static final int ARROW_DOWN_16 = 236;
    
    public static final int FIRST_ICON_SMALL = 237;

    public static final int PREV_ICON_SMALL = 238;

    public static final int NEXT_ICON_SMALL = 239;

    public static final int LAST_ICON_SMALL = 240;
    
    public static final int PLUS_ICON_SMALL = 241;

    public static final int MINUS_ICON_SMALL = 242;

    public static final int COMMIT_ICON_SMALL = 243;

    public static final int ROLLBACK_ICON_SMALL = 244;
    
    /**
     * 245 resolves to "ico/refreshSmall.gif", a separate file from the four refresh states at 13
     * to 16.
     */
    public static final int Refresh_Small_Icon = 245;

    public static final int EXPAND_SMALL_ICON = 246;
    
    public static final int COLLAPSE_SMALL_ICON = 247;
    
    public static final int CLOSE_SMALL_ICON = 248;
    
    public static final int SEARCH_END_OF_FILE_REACHED_ICON = 249;
    
    /**
     * The two search-result images, 249 "ico/endFile.png" and 250 "ico/noResultSearch.png", are
     * the last entries before the pasteSmall path at 251.
     */
    public static final int SEARCH_PHASE_NOT_FOUND = 250;
    
 
    /**
     * The position in this array is the icon code, because every constant above is used directly
     * as an index. Inserting or removing an entry shifts all later paths and remaps all later
     * codes. The array holds 252 entries, codes 0 to 251, so a new image goes at the end with a
     * constant equal to the old length. Paths have no leading slash, so Class.getResourceAsStream
     * in getSubImage resolves them relative to this class's package. GIF and PNG files are mixed,
     * and ImageIO reads both by default.
     */
    private static final String[] ICON_NAMES = { "ico/calendar.gif",
            "ico/allViewSmall.gif", "ico/error_message.gif",
            "ico/warning_message.gif", "ico/info_message.gif",
            "ico/add.gif", "ico/addPressed.gif", "ico/addSelected.gif",
            "ico/addDisabled.gif", "ico/delete.gif", "ico/deletePressed.gif",
            "ico/deleteSelected.gif", "ico/deleteDisabled.gif",
            "ico/refresh.gif", "ico/refreshSelected.gif",
            "ico/refreshPressed.gif", "ico/refreshDisabled.gif",
            "ico/allView.gif", "ico/allViewSelected.gif",
            "ico/allViewPressed.gif", "ico/allViewDisabled.gif",
            "ico/browse.gif", "ico/treePlus.gif", "ico/treeMinus.gif",
            "ico/folder.gif", "ico/folderOpen.gif", "ico/infoSmall.gif",
            "ico/debugSmall.gif", "ico/warnSmall.gif", "ico/errorSmall.gif",
            "ico/fatalSmall.gif", "ico/marked.gif", "ico/info.gif",
            "ico/debug.gif", "ico/warning.gif", "ico/error.gif",
            "ico/fatal.gif", "ico/leaf.gif", "ico/checkAll.gif",
            "ico/checkAllSelected.gif", "ico/checkAllPressed.gif",
            "ico/checkAllDisabled.gif", "ico/clearAll.gif",
            "ico/clearAllSelected.gif", "ico/clearAllPressed.gif",
            "ico/clearAllDisabled.gif", "ico/expandAll.gif",
            "ico/expandAllSelected.gif", "ico/expandAllPressed.gif",
            "ico/expandAllDisabled.gif", "ico/collapseAll.gif",
            "ico/collapseAllSelected.gif", "ico/collapseAllPressed.gif",
            "ico/collapseAllDisabled.gif", "ico/up.gif",
            "ico/upSelected.gif", "ico/upPressed.gif",
            "ico/upDisabled.gif", "ico/excelExport.gif",
            "ico/excelExportSelected.gif", "ico/excelExportPressed.gif",
            "ico/excelExportDisabled.gif", "ico/run.gif",
            "ico/runSelected.gif", "ico/runPressed.gif",
            "ico/runDisabled.gif", "ico/rerun.gif",
            "ico/rerunSelected.gif", "ico/rerunPressed.gif",
            "ico/rerunDisabled.gif", "ico/copy.gif",
            "ico/copySelected.gif", "ico/copyPressed.gif",
            "ico/copyDisabled.gif", "ico/copySmall.gif",
            "ico/pause.gif", "ico/pauseSelected.gif",
            "ico/pausePressed.gif", "ico/pauseDisabled.gif",
            "ico/stop.gif", "ico/stopSelected.gif",
            "ico/stopPressed.gif", "ico/stopDisabled.gif",
            "ico/search.gif", "ico/searchSelected.gif",
            "ico/searchPressed.gif", "ico/searchDisabled.gif",
            "ico/question.gif", "ico/configSmall.gif",
            "ico/config.gif", "ico/fineSmall.gif",
            "ico/fine.gif", "ico/save.gif",
            "ico/saveSelected.gif", "ico/savePressed.gif", "ico/saveDisabled.gif",
            "ico/reset.gif", "ico/resetSelected.gif", "ico/resetPressed.gif", "ico/resetDisabled.gif",
            "ico/saveSmall.gif", "ico/allViewSmallDisabled.gif", 
            "ico/paste.gif", "ico/pasteSelected.gif", "ico/pastePressed.gif", "ico/pasteDisabled.gif",
            "ico/class.png", "ico/yellowClass.png", "ico/hierarchy.png", "ico/object.gif",
            "ico/classFolder.png", "ico/yellowClassFolder.png", "ico/hierarchyFolder.png", "ico/objectFolder.png",
            "ico/txtFile.png", "ico/iniFile.png", "ico/pdfFile.png",  "ico/zipFile.png", "ico/xmlFile.png", "ico/csvFile.png", "ico/document.png",
            "ico/open.png", "ico/openSelected.png", "ico/openPressed.png", "ico/openDisabled.png",
            "ico/new.png", "ico/newSelected.png", "ico/newPressed.png", "ico/newDisabled.png",
            "ico/edit.png", "ico/editSelected.png", "ico/editPressed.png", "ico/editDisabled.png",
            "ico/documentDelete.png", "ico/documentDeleteSelected.png", "ico/documentDeletePressed.png", "ico/documentDeleteDisabled.png",
            "ico/arrowDown.png", "ico/arrowDownSelected.png", "ico/arrowDownPressed.png", "ico/arrowDownDisabled.png",
            "ico/arrowUp.png", "ico/arrowUpSelected.png", "ico/arrowUpPressed.png", "ico/arrowUpDisabled.png",
            "ico/arrowUpSmall.png", "ico/arrowDownSmall.png",
            "ico/sortArrowUp.gif", "ico/sortArrowDown.gif",
            "ico/xlsFile.png",
            "ico/funnel.png", "ico/funnelSelected.png", "ico/funnelPressed.png", "ico/funnelDisabled.png",
            "ico/funnel_delete.png", "ico/funnel_deleteSelected.png", "ico/funnel_deletePressed.png", "ico/funnel_deleteDisabled.png",
            "ico/runSmall.png", "ico/stopSmall.gif", 
            "ico/server.gif", "ico/serverError.gif",
            "ico/windowEdit.png", "ico/windowEditDisabled.png", "ico/serviceSmall.png", "ico/serviceErrorSmall.png",
            "ico/serviceStarted.png", "ico/serviceStopped.png", "ico/libError.png",
            "ico/empty.png",
            "ico/plus.png", "ico/plusSelected.png", "ico/plusPressed.png", "ico/plusDisabled.png",
            "ico/minus.png", "ico/minusSelected.png", "ico/minusPressed.png", "ico/minusDisabled.png",
            "ico/delete.png", "ico/deleteSelected.png", "ico/deletePressed.png", "ico/deleteDisabled.png", 
            "ico/prev.png", "ico/prevSelected.png", "ico/prevPressed.png", "ico/prevDisabled.png", 
            "ico/next.png", "ico/nextSelected.png", "ico/nextPressed.png", "ico/nextDisabled.png", 
            "ico/first.png", "ico/firstSelected.png", "ico/firstPressed.png", "ico/firstDisabled.png", 
            "ico/last.png", "ico/lastSelected.png", "ico/lastPressed.png", "ico/lastDisabled.png", 
            "ico/commit.png", "ico/commitSelected.png", "ico/commitPressed.png", "ico/commitDisabled.png", 
            "ico/rollback.png", "ico/rollbackSelected.png", "ico/rollbackPressed.png", "ico/rollbackDisabled.png",
            "ico/htm.png",
            "ico/process1.png", "ico/process2.png", "ico/process3.png", "ico/process4.png", 
            "ico/process5.png", "ico/process6.png", "ico/process7.png", "ico/process8.png",
            "ico/editSmall.png",
            "ico/dbfFileIcon.png",
            "ico/checkOut.png", "ico/checkOutSelected.png", "ico/checkOutPressed.png", "ico/checkOutDisabled.png", 
            "ico/checkOutSmall.png",
            "ico/checkIn.png", "ico/checkInSelected.png", "ico/checkInPressed.png", "ico/checkInDisabled.png",
            "ico/checkInSmall.png",
            "ico/objectLocked.png", "ico/yellowClassLocked.png", "ico/hierarchyLocked.png",
            "ico/addSmall.png", "ico/deleteSmall.png",
            "ico/left_arrow_16.gif", "ico/right_arrow_16.gif", "ico/left_double_arrow_16.gif", "ico/right_double_arrow_16.gif", "ico/arrow_down_16.gif",
            "ico/firstSmall.png", "ico/prevSmall.png", "ico/nextSmall.png", "ico/lastSmall.png",
            "ico/plusSmall.png", "ico/minusSmall.png", "ico/commitSmall.png", "ico/rollbackSmall.png", 
            "ico/refreshSmall.gif", "ico/expandSmall.gif", "ico/collapseSmall.gif", "ico/close.gif",
            "ico/endFile.png", "ico/noResultSearch.png",
            "ico/pasteSmall.png",
    };
    
    /**
     * This is a lookup of a code's path that checks bounds first. Unlike getIcon and getSubImage,
     * it never indexes outside the array.
     */
    public static String getIconPath(int iconId) {
		// Valid codes are 0 through ICON_NAMES.length - 1. For example, getIconPath(251) returns
		// "ico/pasteSmall.png", while getIconPath(252) or getIconPath(-1) falls through to the
		// else branch.
		if ((iconId >= 0) && (iconId < ICON_NAMES.length)) {
			return ICON_NAMES[iconId];
		} else {
			// For an unknown code the caller receives null rather than an exception and must check
			// for it.
			return null;
		}
	}

	/**
	 * Получить иконку по ее коду
	 * 
	 * @param icon
	 *            код иконки
	 * @return ImageIcon
	 */
	public static ImageIcon getIcon(int icon) {
		// No range check is made here, so a code below 0 or at least 252 raises
		// ArrayIndexOutOfBoundsException before readIcon is reached. The class object is passed
		// along with the relative path, and what happens when the file is absent is decided inside
		// ResourceUtils.readIcon.
		return ResourceUtils.readIcon(ResourceDescriptor.class,
				ICON_NAMES[icon]);
	}
	
	/**
	 * Получить вырезанную по центру часть иконки заданного размера по ее коду
	 * 
	 * @param iconIndex
	 *            код иконки
	 * @return ImageIcon
	 */
	public static ImageIcon getSubImage(int iconIndex, int width, int height) {
		// Any Throwable from reading, decoding or cropping is caught below and turned into an
		// empty icon plus a log entry. For a code inside the array, the caller therefore gets an
		// ImageIcon back rather than an exception.
		try {
			// The relative path resolves against this class's package. When no such resource
			// exists the stream is null, and ImageIO.read then throws IllegalArgumentException,
			// which reaches the catch block rather than the else branch.
			InputStream in = ResourceDescriptor.class.getResourceAsStream(ICON_NAMES[iconIndex]);
			// ImageIO.read returns null, without throwing, when no installed reader recognises the
			// bytes. That case is handled by the else branch below.
			BufferedImage bufferedImage = ImageIO.read(in);
			// The whole image is already decoded into memory at this point, so the crop below
			// works only on bufferedImage and no longer needs the stream.
			in.close();
			if (bufferedImage != null) {
				// The offsets centre the rectangle using integer division, so an odd difference
				// leaves the extra pixel on the right or bottom. For example, a 24x24 image asked
				// for 15x15 gives x = y = (24 - 15) / 2 = 4, which crops columns and rows 4 to 18.
				int x = (bufferedImage.getWidth() - width) / 2;
				int y = (bufferedImage.getHeight() - height) / 2;
				// When the requested width exceeds the image width by 2 or more, the offset goes
				// negative and the crop falls back to the full width. For example, a 16-pixel-wide
				// image asked for 20 gives x = -2, which is reset to 0 with width 16.
				if (x < 0){
					x = 0;
					width = bufferedImage.getWidth();
				}
				// Height gets the same fallback, decided independently of width. For example, 32x8
				// on a 16x16 image keeps all 16 columns and crops rows 4 to 11, since x = -8 is
				// reset to 0 and y = (16 - 8) / 2 = 4.
				if (y < 0){
					y = 0;
					height = bufferedImage.getHeight();
				}
				// BufferedImage.getSubimage shares the pixel data of bufferedImage rather than
				// copying it, and the result is wrapped directly in the returned icon.
				BufferedImage subimage = bufferedImage.getSubimage(x, y, width, height);
				return new ImageIcon(subimage);
			} else {
				// Undecodable content is logged at INFO level. The message pattern comes from
				// ResourceBundleHandler, and MessageFormat receives the icon path as the first
				// format argument.
				log.info(MessageFormat.format(ResourceBundleHandler.getString("ResourceDescriptor_FileNotFoundError"),
						ICON_NAMES[iconIndex]));
				// An ImageIcon built with no image is returned instead of null, so this branch
				// also gives the caller a non-null value.
				return new ImageIcon();
			}
		} catch (Throwable e) {
			// The message is the same as in the undecodable case, followed by a newline and the
			// text Utils.dumpThrowable produces for the caught throwable.
			log.info(MessageFormat.format(ResourceBundleHandler.getString("ResourceDescriptor_FileNotFoundError"),
					ICON_NAMES[iconIndex]) + "\n" + Utils.dumpThrowable(e));
			// Both failure paths return the same empty icon, so the return value alone does not
			// show which step failed. Only the log entry, with or without the throwable's dump,
			// tells them apart.
			return new ImageIcon();
		}
	}

}

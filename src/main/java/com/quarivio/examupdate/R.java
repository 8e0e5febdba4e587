package com.quarivio.examupdate;

public final class R {

    private R() {
    }

    public static final class color {
        public static int admin_hero = 2131034139;
        public static int answer_correct = 2131034142;
        public static int answer_incorrect = 2131034143;
        public static int black = 2131034148;
        public static int button_background = 2131034159;
        public static int button_background_pressed = 2131034160;
        public static int card_background = 2131034165;
        public static int card_surface = 2131034166;
        public static int green = 2131034228;
        public static int grey = 2131034229;
        public static int hero_text = 2131034230;
        public static int home_card_stroke = 2131034233;
        public static int home_icon_background = 2131034234;
        public static int home_tip_background = 2131034235;
        public static int home_tip_text = 2131034236;
        public static int input_main_bg = 2131034237;
        public static int input_unit_bg = 2131034238;
        public static int link_text_color = 2131034239;
        public static int location_value_color = 2131034240;
        public static int nav_background = 2131034895;
        public static int primary_text = 2131034902;
        public static int satellite_value_color = 2131034909;
        public static int screen_background = 2131034910;
        public static int secondary_text = 2131034911;
        public static int separator_color = 2131034916;
        public static int splash_background_dark = 2131034917;
        public static int splash_text_accent = 2131034918;
        public static int splash_text_primary = 2131034919;
        public static int student_hero = 2131034920;
        public static int text_input_hint = 2131034927;
        public static int text_input_text = 2131034928;
        public static int toolbar_color = 2131034929;
        public static int user_value_color = 2131034932;
        public static int white = 2131034933;

        private color() {
        }
    }

    public static final class drawable {
        public static int answer_status_correct = 2131165304;
        public static int answer_status_incorrect = 2131165305;
        public static int app_logo = 2131165306;
        public static int btn_bg = 2131165309;
        public static int circle_shape = 2131165318;
        public static int ic_accessibility = 2131165345;
        public static int ic_admin = 2131165346;
        public static int ic_airplane = 2131165347;
        public static int ic_assignment_black_24dp = 2131165349;
        public static int ic_building = 2131165350;
        public static int ic_bus = 2131165351;
        public static int ic_business = 2131165352;
        public static int ic_business_center_black_24dp = 2131165353;
        public static int ic_calendar = 2131165354;
        public static int ic_category = 2131165361;
        public static int ic_check = 2131165362;
        public static int ic_check_circle = 2131165363;
        public static int ic_directions = 2131165366;
        public static int ic_edit = 2131165367;
        public static int ic_gavel_black_24dp = 2131165368;
        public static int ic_ham = 2131165369;
        public static int ic_home = 2131165370;
        public static int ic_hotel = 2131165371;
        public static int ic_info = 2131165372;
        public static int ic_launcher_background = 2131165374;
        public static int ic_launcher_foreground = 2131165375;
        public static int ic_location = 2131165376;
        public static int ic_location_on_black_24dp = 2131165377;
        public static int ic_map = 2131165381;
        public static int ic_notifications_black_24dp = 2131165386;
        public static int ic_phone = 2131165390;
        public static int ic_pin = 2131165391;
        public static int ic_post = 2131165392;
        public static int ic_star = 2131165394;
        public static int ic_tag = 2131165395;
        public static int ic_train = 2131165396;
        public static int ic_verified = 2131165397;
        public static int ic_village = 2131165398;
        public static int ic_washroom = 2131165399;
        public static int img = 2131165400;
        public static int img_1 = 2131165401;
        public static int input_field_background = 2131165403;
        public static int logo = 2131165404;
        public static int splash_gradient = 2131165477;
        public static int wave_bottom = 2131165481;

        private drawable() {
        }
    }

    public static final class font {
        public static int poppins_bold = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static int addQuestionBtn = 2131296328;
        public static int addQuestionCard = 2131296329;
        public static int addTestBtn = 2131296330;
        public static int adminWelcomeText = 2131296333;
        public static int admin_add_question = 2131296334;
        public static int admin_home = 2131296335;
        public static int admin_manage_tests = 2131296336;
        public static int admin_view_results = 2131296337;
        public static int analysisEmptyText = 2131296343;
        public static int analysisProgressBar = 2131296344;
        public static int analysisSummaryText = 2131296345;
        public static int analysisTestText = 2131296346;
        public static int answerReviewRecyclerView = 2131296349;
        public static int app_logo = 2131296352;
        public static int app_name = 2131296353;
        public static int clearFiltersBtn = 2131296397;
        public static int container = 2131296407;
        public static int correctAnswerGroup = 2131296413;
        public static int correctAnswerText = 2131296414;
        public static int creatorBar = 2131296418;
        public static int deleteTestText = 2131296429;
        public static int downloadMarksheetText = 2131296446;
        public static int drawerLayout = 2131296455;
        public static int email = 2131296465;
        public static int emptyText = 2131296467;
        public static int examContainer = 2131296474;
        public static int examTitleText = 2131296475;
        public static int exam_update_text = 2131296476;
        public static int forget = 2131296494;
        public static int ham = 2131296506;
        public static int id1 = 2131296519;
        public static int id2 = 2131296520;
        public static int id3 = 2131296521;
        public static int id4 = 2131296522;
        public static int id5 = 2131296523;
        public static int id6 = 2131296524;
        public static int logout = 2131296551;
        public static int main = 2131296554;
        public static int manageTestsCard = 2131296555;
        public static int marksInput = 2131296556;
        public static int mobile = 2131296585;
        public static int myResultsCard = 2131296617;
        public static int myResultsRecyclerView = 2131296618;
        public static int name = 2131296619;
        public static int navigationView = 2131296620;
        public static int optionA = 2131296656;
        public static int optionB = 2131296657;
        public static int optionC = 2131296658;
        public static int optionD = 2131296659;
        public static int optionsGroup = 2131296660;
        public static int password = 2131296670;
        public static int progressBar = 2131296681;
        public static int progress_bar = 2131296682;
        public static int questionNumberText = 2131296685;
        public static int questionText = 2131296686;
        public static int questionsRecyclerView = 2131296687;
        public static int radioA = 2131296689;
        public static int radioB = 2131296690;
        public static int radioC = 2131296691;
        public static int radioD = 2131296692;
        public static int resultDetailsText = 2131296697;
        public static int resultsCountText = 2131296698;
        public static int resultsRecyclerView = 2131296699;
        public static int reviewAnswersText = 2131296702;
        public static int scoreText = 2131296713;
        public static int searchInput = 2131296720;
        public static int selectTestTitle = 2131296731;
        public static int selectedAnswerText = 2131296734;
        public static int signin = 2131296742;
        public static int signup = 2131296743;
        public static int statusText = 2131296772;
        public static int studentEmailText = 2131296775;
        public static int studentNameText = 2131296776;
        public static int student_home = 2131296777;
        public static int student_my_results = 2131296778;
        public static int student_take_exam = 2131296779;
        public static int subjectFilter = 2131296780;
        public static int subjectSpinner = 2131296781;
        public static int subjectText = 2131296782;
        public static int submitExamBtn = 2131296784;
        public static int takeExamCard = 2131296801;
        public static int tapHintText = 2131296802;
        public static int testAttemptText = 2131296803;
        public static int testFilter = 2131296804;
        public static int testListContainer = 2131296805;
        public static int testNameInput = 2131296806;
        public static int testNameText = 2131296807;
        public static int testSpinner = 2131296808;
        public static int testSubjectText = 2131296809;
        public static int testsEmptyText = 2131296810;
        public static int testsProgressBar = 2131296811;
        public static int testsRecyclerView = 2131296812;
        public static int toolbar = 2131296834;
        public static int tv_centre_name = 2131296849;
        public static int tv_centre_type = 2131296850;
        public static int tv_public_transport_modes = 2131296851;
        public static int tv_route_map = 2131296852;
        public static int viewResultsCard = 2131296860;
        public static int welcomeNameText = 2131296870;
        public static int yearFilter = 2131296881;
        public static int yearLabel = 2131296882;
        public static int yearSpinner = 2131296883;
        public static int yearSubjectText = 2131296884;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_content = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_sign_in = 2131492894;
        public static int activity_sign_up = 2131492895;
        public static int activity_splash = 2131492896;
        public static int fragment_about_test_center = 2131492915;
        public static int fragment_admin_add_question = 2131492916;
        public static int fragment_admin_home = 2131492917;
        public static int fragment_admin_manage_tests = 2131492918;
        public static int fragment_admin_view_results = 2131492919;
        public static int fragment_exam_conducted = 2131492920;
        public static int fragment_exam_guidelines = 2131492921;
        public static int fragment_exam_updates = 2131492922;
        public static int fragment_features = 2131492923;
        public static int fragment_reach_us = 2131492924;
        public static int fragment_student_answer_analysis = 2131492925;
        public static int fragment_student_exam = 2131492926;
        public static int fragment_student_home = 2131492927;
        public static int fragment_student_results = 2131492928;
        public static int header_layout = 2131492929;
        public static int item_answer_review = 2131492932;
        public static int item_question = 2131492933;
        public static int item_result = 2131492934;
        public static int item_test = 2131492935;
        public static int layout_creator_bar = 2131492936;

        private layout() {
        }
    }

    public static final class menu {
        public static int navigation_admin = 2131623936;
        public static int navigation_item = 2131623937;
        public static int navigation_student = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static int about_us_text = 2131886107;
        public static int app_name = 2131886111;
        public static int close = 2131886130;
        public static int created_by_vinay = 2131886150;
        public static int firebase_database_url = 2131886159;
        public static int gcm_defaultSenderId = 2131886160;
        public static int google_api_key = 2131886161;
        public static int google_app_id = 2131886162;
        public static int google_crash_reporting_api_key = 2131886163;
        public static int google_storage_bucket = 2131886164;
        public static int hello_blank_fragment = 2131886165;
        public static int open = 2131886269;
        public static int project_id = 2131886275;

        private string() {
        }
    }

    public static final class style {
        public static int AppHeaderTheme = 2131951627;
        public static int Base_Theme_ExamUpdate = 2131951706;
        public static int CircleImageView = 2131951908;
        public static int DetailLabel = 2131951909;
        public static int DetailTableRow = 2131951910;
        public static int DetailTableRowOdd = 2131951911;
        public static int DetailValue = 2131951912;
        public static int ShapeAppearanceOverlay_CardView = 2131952007;
        public static int ShapeAppearanceOverlay_CardView_Large = 2131952008;
        public static int ShapeAppearanceOverlay_CardView_Small = 2131952009;
        public static int Table = 2131952029;
        public static int TableHeader = 2131952037;
        public static int Table_DataCell = 2131952030;
        public static int Table_DataCell_End = 2131952031;
        public static int Table_DataCell_Start = 2131952032;
        public static int Table_DataRow = 2131952033;
        public static int Table_DataRowAlt = 2131952034;
        public static int Table_HeaderCell = 2131952035;
        public static int Table_HeaderRow = 2131952036;
        public static int Theme_ExamUpdate = 2131952186;
        public static int ToolbarSubtitle = 2131952380;
        public static int ToolbarTitle = 2131952381;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}

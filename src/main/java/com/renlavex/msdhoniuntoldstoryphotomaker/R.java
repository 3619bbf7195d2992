package com.renlavex.msdhoniuntoldstoryphotomaker;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int appicon=0x7f020000;
        public static final int camera=0x7f020001;
        public static final int delete=0x7f020002;
        public static final int emailus=0x7f020003;
        public static final int gallery=0x7f020004;
        public static final int ic_empty=0x7f020005;
        public static final int ic_error=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int ic_stub=0x7f020008;
        public static final int mainpagebag=0x7f020009;
        public static final int moreapp=0x7f02000a;
        public static final int rateus=0x7f02000b;
        public static final int rotate1=0x7f02000c;
        public static final int rotate2=0x7f02000d;
        public static final int save=0x7f02000e;
        public static final int share=0x7f02000f;
        public static final int shareapp=0x7f020010;
        public static final int start=0x7f020011;
        public static final int startbag=0x7f020012;
        public static final int yourcreation=0x7f020013;
    }
    public static final class id {
        public static final int appicon1=0x7f070001;
        public static final int appicon2=0x7f070002;
        public static final int appicon3=0x7f070003;
        public static final int appicon4=0x7f070004;
        public static final int camera=0x7f070018;
        public static final int delete=0x7f070015;
        public static final int emailus=0x7f07000a;
        public static final int footer=0x7f07000c;
        public static final int forward=0x7f070012;
        public static final int frameimage=0x7f07000e;
        public static final int gallery=0x7f070019;
        public static final int grid=0x7f070016;
        public static final int image=0x7f07001a;
        public static final int main=0x7f07000b;
        public static final int moreapp=0x7f070008;
        public static final int progress=0x7f07001b;
        public static final int rateus=0x7f070007;
        public static final int reverse=0x7f07000f;
        public static final int save=0x7f070010;
        public static final int share=0x7f070014;
        public static final int shareapp=0x7f070009;
        public static final int shareimage=0x7f070013;
        public static final int shares=0x7f070011;
        public static final int start=0x7f070005;
        public static final int startAppBanner=0x7f070017;
        public static final int takeimage=0x7f07000d;
        public static final int text=0x7f070000;
        public static final int yourcreation=0x7f070006;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_photoframe=0x7f030001;
        public static final int activity_photoshare=0x7f030002;
        public static final int activity_selectframe=0x7f030003;
        public static final int activity_start=0x7f030004;
        public static final int item_grid_image=0x7f030005;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}

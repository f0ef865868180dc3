/*
 * Groups integer resource identifiers by kind into nested holder classes, none of which can be
 * instantiated. Most groups are plain int constants used directly as identifiers, while
 * StyleableIds adds five attribute-id arrays plus runs of index constants that restart at 0, one
 * run per array. Each field is a static final int with a constant initializer, so javac copies its
 * value into the calling code. A changed value therefore reaches only callers that are recompiled.
 */
package app.resources3;

public final class AppResources {
    private AppResources() {}

    /**
     * Every one of these twelve values also appears inside a StyleableIds array; for example attr0
     * equals attrsBase[3] and attr11 is the last entry of attrsMain.
     */
    public static final class AttrIds {
        public static final int attr0 = 2130968626;
        public static final int attr1 = 2130969059;
        public static final int attr2 = 2130969061;
        public static final int attr3 = 2130969062;
        public static final int attr4 = 2130969063;
        public static final int attr5 = 2130969064;
        public static final int attr6 = 2130969065;
        public static final int attr7 = 2130969066;
        public static final int attr8 = 2130969069;
        public static final int attr9 = 2130969070;
        public static final int attr10 = 2130969071;
        public static final int attr11 = 2130969808;

        private AttrIds() {}
    }

    public static final class ColorIds {
        public static final int color0 = 2131100381;
        public static final int color1 = 2131100382;
        public static final int color2 = 2131100771;
        public static final int color3 = 2131100773;

        private ColorIds() {}
    }

    public static final class DimenIds {
        public static final int dimen0 = 2131165283;
        public static final int dimen1 = 2131165284;
        public static final int dimen2 = 2131165285;
        public static final int dimen3 = 2131165286;
        public static final int dimen4 = 2131165287;
        public static final int dimen5 = 2131165288;
        public static final int dimen6 = 2131165289;
        public static final int dimen7 = 2131165900;
        public static final int dimen8 = 2131165901;
        public static final int dimen9 = 2131165902;
        public static final int dimen10 = 2131165903;
        public static final int dimen11 = 2131165904;
        public static final int dimen12 = 2131165905;
        public static final int dimen13 = 2131165906;
        public static final int dimen14 = 2131165907;
        public static final int dimen15 = 2131165908;
        public static final int dimen16 = 2131165909;
        public static final int dimen17 = 2131165910;
        public static final int dimen18 = 2131165911;
        public static final int dimen19 = 2131165912;
        public static final int dimen20 = 2131165913;
        public static final int dimen21 = 2131165914;

        private DimenIds() {}
    }

    public static final class DrawableIds {
        public static final int drawable0 = 2131231229;
        public static final int drawable1 = 2131231230;
        public static final int drawable2 = 2131231231;
        public static final int drawable3 = 2131231232;
        public static final int drawable4 = 2131231233;
        public static final int drawable5 = 2131231234;
        public static final int drawable6 = 2131231235;
        public static final int drawable7 = 2131231236;
        public static final int drawable8 = 2131231238;
        public static final int drawable9 = 2131231239;
        public static final int drawable10 = 2131231240;
        public static final int drawable11 = 2131231241;

        private DrawableIds() {}
    }

    /**
     * viewExtra0 and viewExtra1 come first in the source although both values are larger than
     * view0 through view25; declaration order has no effect on these constants.
     */
    public static final class ViewIds {
        public static final int viewExtra0 = 2131363581;
        public static final int viewExtra1 = 2131363585;
        public static final int view0 = 2131361860;
        public static final int view1 = 2131361862;
        public static final int view2 = 2131361863;
        public static final int view3 = 2131361869;
        public static final int view4 = 2131361870;
        public static final int view5 = 2131361971;
        public static final int view6 = 2131362010;
        public static final int view7 = 2131362113;
        public static final int view8 = 2131362410;
        public static final int view9 = 2131362605;
        public static final int view10 = 2131362610;
        public static final int view11 = 2131362643;
        public static final int view12 = 2131362678;
        public static final int view13 = 2131362707;
        public static final int view14 = 2131362708;
        public static final int view15 = 2131362919;
        public static final int view16 = 2131362921;
        public static final int view17 = 2131362922;
        public static final int view18 = 2131362923;
        public static final int view19 = 2131363252;
        public static final int view20 = 2131363253;
        public static final int view21 = 2131363539;
        public static final int view22 = 2131363540;
        public static final int view23 = 2131363541;
        public static final int view24 = 2131363553;
        public static final int view25 = 2131363554;

        private ViewIds() {}
    }

    public static final class LayoutIds {
        public static final int layout0 = 2131427385;

        private LayoutIds() {}
    }

    public static final class MenuIds {
        public static final int menu0 = 2131558770;
        public static final int menu1 = 2131558771;
        public static final int menu2 = 2131558778;
        public static final int menu3 = 2131558779;
        public static final int menu4 = 2131558783;
        public static final int menu5 = 2131558784;

        private MenuIds() {}
    }

    public static final class AnimIds {
        public static final int anim0 = 2131887121;

        private AnimIds() {}
    }

    public static final class StringIds {
        public static final int string0 = 2131952130;
        public static final int string1 = 2131952131;
        public static final int string2 = 2131952133;
        public static final int string3 = 2131952136;
        public static final int string4 = 2131952138;
        public static final int string5 = 2131952496;
        public static final int string6 = 2131952497;

        private StringIds() {}
    }

    /**
     * Each int[] lists attribute ids in ascending order, and each run of index constants counts
     * from 0 up to one array's length minus one: index0 to index11 has 12 values like attrsExtra,
     * index12 to index13 has 2 like attrsPair, index14 to index18 has 5 like attrsBase, index19 to
     * index25 has 7 like attrsGroup, and index26 to index35 has 10 like attrsMain.
     */
    public static final class StyleableIds {
        /**
         * By count this run belongs to the 12-entry attrsExtra; inserting, removing or reordering
         * entries there changes which id each index reaches, so the run must be edited with it.
         */
        public static final int index0 = 0;
        public static final int index1 = 1;
        public static final int index2 = 2;
        public static final int index3 = 3;
        public static final int index4 = 4;
        public static final int index5 = 5;
        public static final int index6 = 6;
        public static final int index7 = 7;
        public static final int index8 = 8;
        public static final int index9 = 9;
        public static final int index10 = 10;
        public static final int index11 = 11;
        /**
         * Values restart at 0 here, opening a new run whose two values match the two entries of
         * attrsPair.
         */
        public static final int index12 = 0;
        public static final int index13 = 1;
        /**
         * Five-value run matching attrsBase; for example index17 is 3, and attrsBase[3] is
         * 2130968626, the same number as AttrIds.attr0.
         */
        public static final int index14 = 0;
        public static final int index15 = 1;
        public static final int index16 = 2;
        public static final int index17 = 3;
        public static final int index18 = 4;
        /**
         * Seven-value run matching attrsGroup; index25 is 6, which reaches 2130969067, the one
         * attrsGroup entry with no AttrIds constant.
         */
        public static final int index19 = 0;
        public static final int index20 = 1;
        public static final int index21 = 2;
        public static final int index22 = 3;
        public static final int index23 = 4;
        public static final int index24 = 5;
        public static final int index25 = 6;
        /**
         * Ten-value run matching attrsMain; index31 is 5, and attrsMain[5] is 2130969059, equal to
         * AttrIds.attr1.
         */
        public static final int index26 = 0;
        public static final int index27 = 1;
        public static final int index28 = 2;
        public static final int index29 = 3;
        public static final int index30 = 4;
        public static final int index31 = 5;
        public static final int index32 = 6;
        public static final int index33 = 7;
        public static final int index34 = 8;
        public static final int index35 = 9;
        /**
         * The entry 2130968626 equals AttrIds.attr0, while 2130969173 has no AttrIds constant.
         */
        public static final int[] attrsBase = {16843173, 16843551, 16844359, 2130968626, 2130969173};
        /**
         * The first six entries equal AttrIds.attr2 through attr7 in that order.
         */
        public static final int[] attrsGroup = {2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067};
        /**
         * The last five entries equal AttrIds.attr1, attr8, attr9, attr10 and attr11, in that
         * order.
         */
        public static final int[] attrsMain = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969059, 2130969069, 2130969070, 2130969071, 2130969808};
        /**
         * No entry here equals any AttrIds constant; its twelve positions are reached by index0
         * through index11.
         */
        public static final int[] attrsExtra = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * The first entry, 16843173, is also the first entry of attrsBase.
         */
        public static final int[] attrsPair = {16843173, 16844052};

        private StyleableIds() {}
    }
}

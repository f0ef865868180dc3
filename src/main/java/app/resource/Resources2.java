/*
 * Holds int constants in nested holder classes named by kind, plus int arrays with index constants
 * in Styleable. Each holder has only static members and a private constructor, so none is ever
 * instantiated. Int fields initialized with literals are compile-time constants and are copied
 * into the code that reads them, so a changed value reaches that code only once it is recompiled.
 * attrs5 and the styleable constants assigned in the static block are not constants and are read
 * at run time. Several Attr values recur inside the Styleable arrays, as noted below.
 */
package app.resource;

public final class Resources2 {
    private Resources2() {
    }

    /**
     * Thirty constants, attr0 to attr29; attr2 to attr7 give the first six entries of
     * Styleable.attrs1.
     */
    public static final class Attr {
        /**
         * Same value as the entry at index 3 of Styleable.attrs0.
         */
        public static final int attr0 = 2130968626;
        /**
         * attr1, attr8, attr9, attr10 and attr29 reappear, in that order, as indexes 5 to 9 of
         * Styleable.attrs2.
         */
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
        /**
         * attr11 to attr28 rise in steps of one and match Styleable.attrs5 entry for entry, so
         * attr11 sits at index 0 and attr28 at index 17.
         */
        public static final int attr11 = 2130969447;
        public static final int attr12 = 2130969448;
        public static final int attr13 = 2130969449;
        public static final int attr14 = 2130969450;
        public static final int attr15 = 2130969451;
        public static final int attr16 = 2130969452;
        public static final int attr17 = 2130969453;
        public static final int attr18 = 2130969454;
        public static final int attr19 = 2130969455;
        public static final int attr20 = 2130969456;
        public static final int attr21 = 2130969457;
        public static final int attr22 = 2130969458;
        public static final int attr23 = 2130969459;
        public static final int attr24 = 2130969460;
        public static final int attr25 = 2130969461;
        public static final int attr26 = 2130969462;
        public static final int attr27 = 2130969463;
        public static final int attr28 = 2130969464;
        /**
         * Also the last entry, index 9, of Styleable.attrs2.
         */
        public static final int attr29 = 2130969808;

        private Attr() {
        }
    }

    /**
     * Four constants; none of these values recurs in Styleable.
     */
    public static final class Color2 {
        public static final int color0 = 2131100381;
        public static final int color1 = 2131100382;
        public static final int color2 = 2131100771;
        public static final int color3 = 2131100773;

        private Color2() {
        }
    }

    /**
     * Twenty-two constants in two runs of consecutive values, dimen0 to dimen6 and dimen7 to
     * dimen21.
     */
    public static final class Dimen {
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

        private Dimen() {
        }
    }

    /**
     * Twelve constants that rise by one, except for a gap of two between drawable7 and drawable8.
     */
    public static final class Drawable2 {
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

        private Drawable2() {
        }
    }

    /**
     * Forty-three constants. Values mostly rise with the index, but id42 falls between id25 and
     * id26, so the values are not sorted by index.
     */
    public static final class Id {
        public static final int id0 = 2131361860;
        public static final int id1 = 2131361862;
        public static final int id2 = 2131361863;
        public static final int id3 = 2131361869;
        public static final int id4 = 2131361870;
        public static final int id5 = 2131361971;
        public static final int id6 = 2131361979;
        public static final int id7 = 2131362010;
        public static final int id8 = 2131362113;
        public static final int id9 = 2131362135;
        public static final int id10 = 2131362271;
        public static final int id11 = 2131362379;
        public static final int id12 = 2131362410;
        public static final int id13 = 2131362474;
        public static final int id14 = 2131362605;
        public static final int id15 = 2131362610;
        public static final int id16 = 2131362643;
        public static final int id17 = 2131362678;
        public static final int id18 = 2131362707;
        public static final int id19 = 2131362708;
        public static final int id20 = 2131362918;
        public static final int id21 = 2131362919;
        public static final int id22 = 2131362921;
        public static final int id23 = 2131362922;
        public static final int id24 = 2131362923;
        public static final int id25 = 2131362925;
        public static final int id26 = 2131363252;
        public static final int id27 = 2131363253;
        public static final int id28 = 2131363266;
        public static final int id29 = 2131363267;
        public static final int id30 = 2131363364;
        public static final int id31 = 2131363524;
        public static final int id32 = 2131363539;
        public static final int id33 = 2131363540;
        public static final int id34 = 2131363541;
        public static final int id35 = 2131363553;
        public static final int id36 = 2131363554;
        public static final int id37 = 2131363578;
        public static final int id38 = 2131363581;
        public static final int id39 = 2131363585;
        public static final int id40 = 2131363712;
        public static final int id41 = 2131363794;
        public static final int id42 = 2131362929;

        private Id() {
        }
    }

    /**
     * Holds a single constant, as Style below does.
     */
    public static final class Layout2 {
        public static final int layout0 = 2131427385;

        private Layout2() {
        }
    }

    /**
     * Named Integer, so inside Resources2 the simple name Integer means this holder rather than
     * java.lang.Integer; code here that needs the boxed type must write java.lang.Integer.
     */
    public static final class Integer {
        public static final int integer0 = 2131558770;
        public static final int integer1 = 2131558771;
        public static final int integer2 = 2131558778;
        public static final int integer3 = 2131558779;
        public static final int integer4 = 2131558783;
        public static final int integer5 = 2131558784;

        private Integer() {
        }
    }

    public static final class Style {
        public static final int style0 = 2131887121;

        private Style() {
        }
    }

    /**
     * Named String, so inside Resources2 a declaration of type java.lang.String must spell out the
     * full name, because the simple name resolves to this holder.
     */
    public static final class String {
        public static final int string0 = 2131952130;
        public static final int string1 = 2131952131;
        public static final int string2 = 2131952133;
        public static final int string3 = 2131952136;
        public static final int string4 = 2131952138;
        public static final int string5 = 2131952496;
        public static final int string6 = 2131952497;

        private String() {
        }
    }

    /**
     * Pairs int arrays with small index constants; an index constant is only a position and means
     * something only against the array it is used with.
     */
    public static final class Styleable {
        /**
         * Five entries; styleableA to styleableE count 0 to 4, one per position.
         */
        public static final int[] attrs0 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969173};
        public static final int styleableA = 0;
        public static final int styleableB = 1;
        public static final int styleableC = 2;
        public static final int styleableD = 3;
        public static final int styleableE = 4;
        /**
         * Seven entries; the next constants, styleableF to styleableK, continue the count from
         * styleableE as 5 to 10 rather than restarting at zero.
         */
        public static final int[] attrs1 = new int[]{2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067};
        public static final int styleableF = 5;
        public static final int styleableG = 6;
        public static final int styleableH = 7;
        public static final int styleableI = 8;
        public static final int styleableJ = 9;
        public static final int styleableK = 10;
        /**
         * Ten entries. styleableL continues the earlier count at 11.
         */
        public static final int[] attrs2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969059, 2130969069, 2130969070, 2130969071, 2130969808};
        public static final int styleableL = 11;
        /**
         * Twelve entries; styleableN and styleableO, just below, restart the count at zero.
         */
        public static final int[] attrs3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int styleableN = 0;
        public static final int styleableO = 1;
        /**
         * Two entries, the same count as styleableN and styleableO, which hold 0 and 1.
         */
        public static final int[] attrs4 = new int[]{16843173, 16844052};

        static {
            // attrs5 and the eighteen index constants are blank finals declared further down. Java
            // lets this block assign them before their declarations, and each must be assigned
            // exactly once here or the class will not compile.
            attrs5 = new int[]{2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464};
            // styleableQ to styleableh0 number 0 to 17, one per attrs5 entry; for example,
            // attrs5[styleableQ] is attr11's value and attrs5[styleableh0] is attr28's.
            styleableQ = 0;
            styleableR = 1;
            styleableS = 2;
            styleableT = 3;
            styleableU = 4;
            styleableV = 5;
            styleableW = 6;
            styleableX = 7;
            styleableY = 8;
            styleableZ = 9;
            styleablea0 = 10;
            styleableb0 = 11;
            styleablec0 = 12;
            styleabled0 = 13;
            styleablee0 = 14;
            styleablef0 = 15;
            styleableg0 = 16;
            styleableh0 = 17;
        }

        private Styleable() {
        }
        /**
         * Three runs restart at zero: styleableb to styleablef hold 0 to 4, styleableh to
         * styleablen hold 0 to 6, and styleablep to styleabley hold 0 to 9. These are five, seven
         * and ten values, the same sizes as attrs0, attrs1 and attrs2.
         */
        public static final int styleableb = 0;
        public static final int styleablec = 1;
        public static final int styleabled = 2;
        public static final int styleablee = 3;
        public static final int styleablef = 4;
        public static final int styleableh = 0;
        public static final int styleablei = 1;
        public static final int styleablej = 2;
        public static final int styleablek = 3;
        public static final int styleablel = 4;
        public static final int styleablem = 5;
        public static final int styleablen = 6;
        public static final int styleablep = 0;
        public static final int styleableq = 1;
        public static final int styleabler = 2;
        public static final int styleables = 3;
        public static final int styleablet = 4;
        public static final int styleableu = 5;
        public static final int styleablev = 6;
        public static final int styleablew = 7;
        public static final int styleablex = 8;
        public static final int styleabley = 9;
        /**
         * Declared without initializers; the static block above is their only assignment, so each
         * read goes through class initialization instead of being inlined as a constant.
         */
        public static final int[] attrs5;
        public static final int styleableQ;
        public static final int styleableR;
        public static final int styleableS;
        public static final int styleableT;
        public static final int styleableU;
        public static final int styleableV;
        public static final int styleableW;
        public static final int styleableX;
        public static final int styleableY;
        public static final int styleableZ;
        public static final int styleablea0;
        public static final int styleableb0;
        public static final int styleablec0;
        public static final int styleabled0;
        public static final int styleablee0;
        public static final int styleablef0;
        public static final int styleableg0;
        public static final int styleableh0;
    }
}

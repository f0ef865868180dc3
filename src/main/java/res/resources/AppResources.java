/*
 * Groups fixed int resource identifiers into nested holder classes, one per resource kind, each
 * with a private constructor so only its static members are used. Every int field is a
 * compile-time constant, so javac copies its value into each class that reads it; a changed value
 * reaches those classes only after they are recompiled. Styleables adds int arrays of attribute
 * identifiers and small position constants for picking entries out of such arrays.
 */
package res.resources;

public final class AppResources {
    private AppResources() {
    }

    /**
     * Several of these values reappear as literals inside the Styleables arrays: ATTR_A is the
     * fourth entry of ATTRS_ITEM, ATTR_C through ATTR_H are the first six entries of ATTRS_LAYOUT,
     * and ATTR_B with ATTR_I through ATTR_L are the last five entries of ATTRS_TEXT. Editing a
     * value here does not update those array copies.
     */
    public static final class Attrs {
        public static final int ATTR_A = 2130968626;
        public static final int ATTR_B = 2130969059;
        public static final int ATTR_C = 2130969061;
        public static final int ATTR_D = 2130969062;
        public static final int ATTR_E = 2130969063;
        public static final int ATTR_F = 2130969064;
        public static final int ATTR_G = 2130969065;
        public static final int ATTR_H = 2130969066;
        public static final int ATTR_I = 2130969069;
        public static final int ATTR_J = 2130969070;
        public static final int ATTR_K = 2130969071;
        public static final int ATTR_L = 2130969808;

        private Attrs() {
        }
    }

    /**
     * COLOR_A and COLOR_B are adjacent values, COLOR_C and COLOR_D differ by two; these are the
     * kind of int ResourceHelper.getColorStateList takes as its resId.
     */
    public static final class Colors {
        public static final int COLOR_A = 2131100381;
        public static final int COLOR_B = 2131100382;
        public static final int COLOR_C = 2131100771;
        public static final int COLOR_D = 2131100773;

        private Colors() {
        }
    }

    /**
     * The values form two gap-free runs: DIMEN_A through DIMEN_G cover 2131165283 to 2131165289,
     * and DIMEN_H through DIMEN_V cover 2131165900 to 2131165914.
     */
    public static final class Dimens {
        public static final int DIMEN_A = 2131165283;
        public static final int DIMEN_B = 2131165284;
        public static final int DIMEN_C = 2131165285;
        public static final int DIMEN_D = 2131165286;
        public static final int DIMEN_E = 2131165287;
        public static final int DIMEN_F = 2131165288;
        public static final int DIMEN_G = 2131165289;
        public static final int DIMEN_H = 2131165900;
        public static final int DIMEN_I = 2131165901;
        public static final int DIMEN_J = 2131165902;
        public static final int DIMEN_K = 2131165903;
        public static final int DIMEN_L = 2131165904;
        public static final int DIMEN_M = 2131165905;
        public static final int DIMEN_N = 2131165906;
        public static final int DIMEN_O = 2131165907;
        public static final int DIMEN_P = 2131165908;
        public static final int DIMEN_Q = 2131165909;
        public static final int DIMEN_R = 2131165910;
        public static final int DIMEN_S = 2131165911;
        public static final int DIMEN_T = 2131165912;
        public static final int DIMEN_U = 2131165913;
        public static final int DIMEN_V = 2131165914;

        private Dimens() {
        }
    }

    /**
     * These are the kind of int ResourceHelper.getDrawable takes; values rise by one from
     * DRAWABLE_A to DRAWABLE_H, then skip one value before DRAWABLE_I continues the run to
     * DRAWABLE_L.
     */
    public static final class Drawables {
        public static final int DRAWABLE_A = 2131231229;
        public static final int DRAWABLE_B = 2131231230;
        public static final int DRAWABLE_C = 2131231231;
        public static final int DRAWABLE_D = 2131231232;
        public static final int DRAWABLE_E = 2131231233;
        public static final int DRAWABLE_F = 2131231234;
        public static final int DRAWABLE_G = 2131231235;
        public static final int DRAWABLE_H = 2131231236;
        public static final int DRAWABLE_I = 2131231238;
        public static final int DRAWABLE_J = 2131231239;
        public static final int DRAWABLE_K = 2131231240;
        public static final int DRAWABLE_L = 2131231241;

        private Drawables() {
        }
    }

    /**
     * Although the uppercase names are listed first, the lowest values belong to VIEW_ID_LOWER_A
     * through VIEW_ID_LOWER_Z, which run without gaps from 2131361812 to 2131361837; VIEW_ID_A
     * through VIEW_ID_G continue that run up to 2131361844. The names ending in 0 hold a separate,
     * higher range starting at 2131362923.
     */
    public static final class Ids {
        public static final int VIEW_ID_A = 2131361838;
        public static final int VIEW_ID_B = 2131361839;
        public static final int VIEW_ID_C = 2131361840;
        public static final int VIEW_ID_D = 2131361841;
        public static final int VIEW_ID_E = 2131361842;
        public static final int VIEW_ID_F = 2131361843;
        public static final int VIEW_ID_G = 2131361844;
        public static final int VIEW_ID_H = 2131361860;
        public static final int VIEW_ID_I = 2131361862;
        public static final int VIEW_ID_J = 2131361863;
        public static final int VIEW_ID_K = 2131361869;
        public static final int VIEW_ID_L = 2131361870;
        public static final int VIEW_ID_M = 2131361971;
        public static final int VIEW_ID_N = 2131362010;
        public static final int VIEW_ID_O = 2131362113;
        public static final int VIEW_ID_P = 2131362249;
        public static final int VIEW_ID_Q = 2131362410;
        public static final int VIEW_ID_R = 2131362605;
        public static final int VIEW_ID_S = 2131362610;
        public static final int VIEW_ID_T = 2131362643;
        public static final int VIEW_ID_U = 2131362678;
        public static final int VIEW_ID_V = 2131362707;
        public static final int VIEW_ID_W = 2131362708;
        public static final int VIEW_ID_X = 2131362919;
        public static final int VIEW_ID_Y = 2131362921;
        public static final int VIEW_ID_Z = 2131362922;
        public static final int VIEW_ID_LOWER_A = 2131361812;
        public static final int VIEW_ID_LOWER_A0 = 2131362923;
        public static final int VIEW_ID_LOWER_B = 2131361813;
        public static final int VIEW_ID_LOWER_B0 = 2131363252;
        public static final int VIEW_ID_LOWER_C = 2131361814;
        public static final int VIEW_ID_LOWER_C0 = 2131363253;
        public static final int VIEW_ID_LOWER_D = 2131361815;
        public static final int VIEW_ID_LOWER_D0 = 2131363530;
        public static final int VIEW_ID_LOWER_E = 2131361816;
        public static final int VIEW_ID_LOWER_E0 = 2131363531;
        public static final int VIEW_ID_LOWER_F = 2131361817;
        public static final int VIEW_ID_LOWER_F0 = 2131363532;
        public static final int VIEW_ID_LOWER_G = 2131361818;
        public static final int VIEW_ID_LOWER_G0 = 2131363533;
        public static final int VIEW_ID_LOWER_H = 2131361819;
        public static final int VIEW_ID_LOWER_H0 = 2131363537;
        public static final int VIEW_ID_LOWER_I = 2131361820;
        public static final int VIEW_ID_LOWER_I0 = 2131363539;
        public static final int VIEW_ID_LOWER_J = 2131361821;
        public static final int VIEW_ID_LOWER_J0 = 2131363540;
        public static final int VIEW_ID_LOWER_K = 2131361822;
        public static final int VIEW_ID_LOWER_K0 = 2131363541;
        public static final int VIEW_ID_LOWER_L = 2131361823;
        public static final int VIEW_ID_LOWER_L0 = 2131363553;
        public static final int VIEW_ID_LOWER_M = 2131361824;
        public static final int VIEW_ID_LOWER_M0 = 2131363554;
        public static final int VIEW_ID_LOWER_N = 2131361825;
        public static final int VIEW_ID_LOWER_N0 = 2131363581;
        public static final int VIEW_ID_LOWER_O = 2131361826;
        public static final int VIEW_ID_LOWER_O0 = 2131363585;
        public static final int VIEW_ID_LOWER_P = 2131361827;
        public static final int VIEW_ID_LOWER_Q = 2131361828;
        public static final int VIEW_ID_LOWER_R = 2131361829;
        public static final int VIEW_ID_LOWER_S = 2131361830;
        public static final int VIEW_ID_LOWER_T = 2131361831;
        public static final int VIEW_ID_LOWER_U = 2131361832;
        public static final int VIEW_ID_LOWER_V = 2131361833;
        public static final int VIEW_ID_LOWER_W = 2131361834;
        public static final int VIEW_ID_LOWER_X = 2131361835;
        public static final int VIEW_ID_LOWER_Y = 2131361836;
        public static final int VIEW_ID_LOWER_Z = 2131361837;

        private Ids() {
        }
    }

    /**
     * Holds a single raw-resource identifier.
     */
    public static final class Raws {
        public static final int RAW_A = 2131427385;

        private Raws() {
        }
    }

    /**
     * LAYOUT_B and LAYOUT_C, LAYOUT_D and LAYOUT_E, and LAYOUT_F and LAYOUT_G are each adjacent
     * pairs of values; LAYOUT_A stands apart below them.
     */
    public static final class Layouts {
        public static final int LAYOUT_A = 2131558453;
        public static final int LAYOUT_B = 2131558770;
        public static final int LAYOUT_C = 2131558771;
        public static final int LAYOUT_D = 2131558778;
        public static final int LAYOUT_E = 2131558779;
        public static final int LAYOUT_F = 2131558783;
        public static final int LAYOUT_G = 2131558784;

        private Layouts() {
        }
    }

    /**
     * Holds a single style identifier.
     */
    public static final class Styles {
        public static final int STYLE_A = 2131887121;

        private Styles() {
        }
    }

    /**
     * Only STRING_A with STRING_B and STRING_F with STRING_G are adjacent values; the rest are
     * spaced apart.
     */
    public static final class Strings {
        public static final int STRING_A = 2131952130;
        public static final int STRING_B = 2131952131;
        public static final int STRING_C = 2131952133;
        public static final int STRING_D = 2131952136;
        public static final int STRING_E = 2131952138;
        public static final int STRING_F = 2131952496;
        public static final int STRING_G = 2131952497;

        private Strings() {
        }
    }

    /**
     * Each array lists its identifiers in ascending numeric order, and each INDEX constant is a
     * plain position, not bound by the compiler to any array. A position is valid only below the
     * length of the array it is used with: ATTRS_BUTTON has two entries, so only 0 and 1 fit, and
     * 2 would throw ArrayIndexOutOfBoundsException. Inserting an entry into an array shifts every
     * later position.
     */
    public static final class Styleables {
        /**
         * Five entries; position 3 holds the same value as Attrs.ATTR_A, while the last,
         * 2130969173, has no named constant in Attrs.
         */
        public static final int[] ATTRS_ITEM = {16843173, 16843551, 16844359, 2130968626, 2130969173};
        /**
         * INDEX_A through INDEX_L count 0 to 11, and INDEX_N and INDEX_O restart at 0.
         */
        public static final int INDEX_A = 0;
        public static final int INDEX_B = 1;
        public static final int INDEX_C = 2;
        public static final int INDEX_D = 3;
        public static final int INDEX_E = 4;
        public static final int INDEX_F = 5;
        public static final int INDEX_G = 6;
        public static final int INDEX_H = 7;
        public static final int INDEX_I = 8;
        public static final int INDEX_J = 9;
        public static final int INDEX_K = 10;
        public static final int INDEX_L = 11;
        public static final int INDEX_N = 0;
        public static final int INDEX_O = 1;
        /**
         * Its first six entries equal Attrs.ATTR_C through ATTR_H; the seventh, 2130969067, has no
         * named constant in Attrs.
         */
        public static final int[] ATTRS_LAYOUT = {2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067};
        /**
         * INDEX_LOWER_B through INDEX_LOWER_F count 0 to 4; used as a position in ATTRS_LAYOUT, 4
         * gives the value of Attrs.ATTR_G.
         */
        public static final int INDEX_LOWER_B = 0;
        public static final int INDEX_LOWER_C = 1;
        public static final int INDEX_LOWER_D = 2;
        public static final int INDEX_LOWER_E = 3;
        public static final int INDEX_LOWER_F = 4;
        /**
         * The first five entries have no named constant here; the last five equal Attrs.ATTR_B,
         * ATTR_I, ATTR_J, ATTR_K and ATTR_L in that order.
         */
        public static final int[] ATTRS_TEXT = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969059, 2130969069, 2130969070, 2130969071, 2130969808};
        /**
         * INDEX_LOWER_H through INDEX_LOWER_N count 0 to 6; used as positions in ATTRS_TEXT, 5
         * gives the value of Attrs.ATTR_B and 6 gives that of Attrs.ATTR_I.
         */
        public static final int INDEX_LOWER_H = 0;
        public static final int INDEX_LOWER_I = 1;
        public static final int INDEX_LOWER_J = 2;
        public static final int INDEX_LOWER_K = 3;
        public static final int INDEX_LOWER_L = 4;
        public static final int INDEX_LOWER_M = 5;
        public static final int INDEX_LOWER_N = 6;
        /**
         * Twelve entries, none of which matches a constant in Attrs.
         */
        public static final int[] ATTRS_VIEW = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * INDEX_LOWER_P through INDEX_LOWER_Y count 0 to 9, all below the twelve entries of
         * ATTRS_VIEW.
         */
        public static final int INDEX_LOWER_P = 0;
        public static final int INDEX_LOWER_Q = 1;
        public static final int INDEX_LOWER_R = 2;
        public static final int INDEX_LOWER_S = 3;
        public static final int INDEX_LOWER_T = 4;
        public static final int INDEX_LOWER_U = 5;
        public static final int INDEX_LOWER_V = 6;
        public static final int INDEX_LOWER_W = 7;
        public static final int INDEX_LOWER_X = 8;
        public static final int INDEX_LOWER_Y = 9;
        /**
         * Two entries; the first, 16843173, is also the first entry of ATTRS_ITEM.
         */
        public static final int[] ATTRS_BUTTON = {16843173, 16844052};

        private Styleables() {
        }
    }
}

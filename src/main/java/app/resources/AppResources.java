/*
 * Groups int constants into final holder classes, one per kind (attributes, booleans, colours,
 * drawables, ids, integers, layouts, styles, strings, styleables), each with a private constructor
 * so none is instantiated. Every scalar field is a compile-time constant, so javac copies its
 * value into the classes that use it, and a changed value takes effect there only once those
 * callers are recompiled. StyleableRes also holds int arrays, filled by its static initializer,
 * with index constants naming their slots, and several slots repeat values declared in Attr.
 */
package app.resources;

/**
 * Resource ids.
 */
public final class AppResources {

    /**
     * Private and empty; the outer class only namespaces the nested holders.
     */
    private AppResources() {}

    /**
     * Values rise in declaration order, and every one reappears in a StyleableRes array: attrA in
     * styleableArrayA, attrC to attrH in styleableArrayG, and attrB with attrI to attrL in
     * styleableArrayO.
     */
    public static final class Attr {
        private Attr() {}
    
        /**
         * Same number as styleableArrayA[3]; the two are separate literals, so changing one leaves
         * the other as it was.
         */
        public static final int attrA = 2130968626;
    
        public static final int attrB = 2130969059;
    
        /**
         * attrC to attrH run consecutively from 2130969061 to 2130969066, matching styleableArrayG
         * slots 0 to 5.
         */
        public static final int attrC = 2130969061;
    
        public static final int attrD = 2130969062;
    
        public static final int attrE = 2130969063;
    
        public static final int attrF = 2130969064;
    
        public static final int attrG = 2130969065;
    
        public static final int attrH = 2130969066;
    
        /**
         * attrI, attrJ and attrK are consecutive, 2130969069 to 2130969071, and sit in
         * styleableArrayO slots 6 to 8.
         */
        public static final int attrI = 2130969069;
    
        public static final int attrJ = 2130969070;
    
        public static final int attrK = 2130969071;
    
        public static final int attrL = 2130969808;
    }

    /**
     * boolA and boolB are consecutive values, while boolC and boolD differ by two.
     */
    public static final class BoolRes {
        private BoolRes() {}
    
        public static final int boolA = 2131100381;
    
        public static final int boolB = 2131100382;
    
        public static final int boolC = 2131100771;
    
        public static final int boolD = 2131100773;
    }

    /**
     * Two consecutive runs: colorA to colorG, seven values from 2131165283, and colorH to colorV,
     * fifteen values from 2131165900 to 2131165914.
     */
    public static final class ColorRes {
        private ColorRes() {}
    
        public static final int colorA = 2131165283;
    
        public static final int colorB = 2131165284;
    
        public static final int colorC = 2131165285;
    
        public static final int colorD = 2131165286;
    
        public static final int colorE = 2131165287;
    
        public static final int colorF = 2131165288;
    
        public static final int colorG = 2131165289;
    
        public static final int colorH = 2131165900;
    
        public static final int colorI = 2131165901;
    
        public static final int colorJ = 2131165902;
    
        public static final int colorK = 2131165903;
    
        public static final int colorL = 2131165904;
    
        public static final int colorM = 2131165905;
    
        public static final int colorN = 2131165906;
    
        public static final int colorO = 2131165907;
    
        public static final int colorP = 2131165908;
    
        public static final int colorQ = 2131165909;
    
        public static final int colorR = 2131165910;
    
        public static final int colorS = 2131165911;
    
        public static final int colorT = 2131165912;
    
        public static final int colorU = 2131165913;
    
        public static final int colorV = 2131165914;
    }

    /**
     * drawableA to drawableH are consecutive; drawableI is two above drawableH, and drawableI to
     * drawableL are consecutive again.
     */
    public static final class DrawableRes {
        private DrawableRes() {}
    
        public static final int drawableA = 2131231229;
    
        public static final int drawableB = 2131231230;
    
        public static final int drawableC = 2131231231;
    
        public static final int drawableD = 2131231232;
    
        public static final int drawableE = 2131231233;
    
        public static final int drawableF = 2131231234;
    
        public static final int drawableG = 2131231235;
    
        public static final int drawableH = 2131231236;
    
        public static final int drawableI = 2131231238;
    
        public static final int drawableJ = 2131231239;
    
        public static final int drawableK = 2131231240;
    
        public static final int drawableL = 2131231241;
    }

    /**
     * Declaration order differs from value order: idA to idZ run consecutively from 2131361812 to
     * 2131361837, idUpperA to idUpperG continue that run up to 2131361844, and the later idUpper
     * and Extra constants take larger, scattered values. Only idA to idO have an Extra partner.
     */
    public static final class IdRes {
        private IdRes() {}
    
        public static final int idUpperA = 2131361838;
    
        public static final int idUpperB = 2131361839;
    
        public static final int idUpperC = 2131361840;
    
        public static final int idUpperD = 2131361841;
    
        public static final int idUpperE = 2131361842;
    
        public static final int idUpperF = 2131361843;
    
        public static final int idUpperG = 2131361844;
    
        public static final int idUpperH = 2131361860;
    
        public static final int idUpperI = 2131361862;
    
        public static final int idUpperJ = 2131361863;
    
        public static final int idUpperK = 2131361869;
    
        public static final int idUpperL = 2131361870;
    
        public static final int idUpperM = 2131361971;
    
        public static final int idUpperN = 2131362010;
    
        public static final int idUpperO = 2131362113;
    
        public static final int idUpperP = 2131362249;
    
        public static final int idUpperQ = 2131362410;
    
        public static final int idUpperR = 2131362605;
    
        public static final int idUpperS = 2131362610;
    
        public static final int idUpperT = 2131362643;
    
        public static final int idUpperU = 2131362678;
    
        public static final int idUpperV = 2131362707;
    
        public static final int idUpperW = 2131362708;
    
        public static final int idUpperX = 2131362919;
    
        public static final int idUpperY = 2131362921;
    
        public static final int idUpperZ = 2131362922;
    
        public static final int idA = 2131361812;
    
        public static final int idAExtra = 2131362923;
    
        public static final int idB = 2131361813;
    
        public static final int idBExtra = 2131363252;
    
        public static final int idC = 2131361814;
    
        public static final int idCExtra = 2131363253;
    
        public static final int idD = 2131361815;
    
        public static final int idDExtra = 2131363530;
    
        public static final int idE = 2131361816;
    
        public static final int idEExtra = 2131363531;
    
        public static final int idF = 2131361817;
    
        public static final int idFExtra = 2131363532;
    
        public static final int idG = 2131361818;
    
        public static final int idGExtra = 2131363533;
    
        public static final int idH = 2131361819;
    
        public static final int idHExtra = 2131363537;
    
        public static final int idI = 2131361820;
    
        public static final int idIExtra = 2131363539;
    
        public static final int idJ = 2131361821;
    
        public static final int idJExtra = 2131363540;
    
        public static final int idK = 2131361822;
    
        public static final int idKExtra = 2131363541;
    
        public static final int idL = 2131361823;
    
        public static final int idLExtra = 2131363553;
    
        public static final int idM = 2131361824;
    
        public static final int idMExtra = 2131363554;
    
        public static final int idN = 2131361825;
    
        public static final int idNExtra = 2131363581;
    
        public static final int idO = 2131361826;
    
        public static final int idOExtra = 2131363585;
    
        public static final int idP = 2131361827;
    
        public static final int idQ = 2131361828;
    
        public static final int idR = 2131361829;
    
        public static final int idS = 2131361830;
    
        public static final int idT = 2131361831;
    
        public static final int idU = 2131361832;
    
        public static final int idV = 2131361833;
    
        public static final int idW = 2131361834;
    
        public static final int idX = 2131361835;
    
        public static final int idY = 2131361836;
    
        public static final int idZ = 2131361837;
    }

    /**
     * A single constant; the same compile-time copying into callers applies.
     */
    public static final class IntegerRes {
        private IntegerRes() {}
    
        public static final int integerA = 2131427385;
    }

    /**
     * After layoutA the values come in adjacent pairs: layoutB and layoutC, layoutD and layoutE,
     * layoutF and layoutG each differ by one.
     */
    public static final class LayoutRes {
        private LayoutRes() {}
    
        public static final int layoutA = 2131558453;
    
        public static final int layoutB = 2131558770;
    
        public static final int layoutC = 2131558771;
    
        public static final int layoutD = 2131558778;
    
        public static final int layoutE = 2131558779;
    
        public static final int layoutF = 2131558783;
    
        public static final int layoutG = 2131558784;
    }

    /**
     * A single constant, with no array or index constants tied to it.
     */
    public static final class StyleRes {
        private StyleRes() {}
    
        public static final int styleA = 2131887121;
    }

    /**
     * stringA and stringB are consecutive, as are stringF and stringG; the others are spaced
     * apart.
     */
    public static final class StringRes {
        private StringRes() {}
    
        public static final int stringA = 2131952130;
    
        public static final int stringB = 2131952131;
    
        public static final int stringC = 2131952133;
    
        public static final int stringD = 2131952136;
    
        public static final int stringE = 2131952138;
    
        public static final int stringF = 2131952496;
    
        public static final int stringG = 2131952497;
    }

    /**
     * Each int[] is followed by index constants counting from zero, one per slot, so an array read
     * with one of them picks a slot by name. final fixes only the array reference, not its slots,
     * which is why the static initializer can write them.
     */
    public static final class StyleableRes {
        private StyleableRes() {}
    
        /**
         * Five slots, indexed by styleableB to styleableF (0 to 4); created zero-filled here and
         * given values in the static initializer.
         */
        public static final int[] styleableArrayA = new int[5];
    
        public static final int styleableB = 0;
    
        public static final int styleableC = 1;
    
        public static final int styleableD = 2;
    
        public static final int styleableE = 3;
    
        public static final int styleableF = 4;
    
        /**
         * Seven slots, indexed by styleableH to styleableN (0 to 6), zero until the static
         * initializer writes them.
         */
        public static final int[] styleableArrayG = new int[7];
    
        public static final int styleableH = 0;
    
        public static final int styleableI = 1;
    
        public static final int styleableJ = 2;
    
        public static final int styleableK = 3;
    
        public static final int styleableL = 4;
    
        public static final int styleableM = 5;
    
        public static final int styleableN = 6;
    
        /**
         * Blank final with no initializer, so the static block must assign it exactly once; its
         * ten slots are indexed by styleableP to styleableY (0 to 9).
         */
        public static final int[] styleableArrayO;
    
        public static final int styleableP = 0;
    
        public static final int styleableQ = 1;
    
        public static final int styleableR = 2;
    
        public static final int styleableS = 3;
    
        public static final int styleableT = 4;
    
        public static final int styleableU = 5;
    
        public static final int styleableV = 6;
    
        public static final int styleableW = 7;
    
        public static final int styleableX = 8;
    
        public static final int styleableY = 9;
    
        /**
         * Also a blank final, assigned a twelve-slot array in the static block and indexed by
         * styleableUpperA to styleableUpperL (0 to 11).
         */
        public static final int[] styleableArrayZ;
    
        public static final int styleableUpperA = 0;
    
        public static final int styleableUpperB = 1;
    
        public static final int styleableUpperC = 2;
    
        public static final int styleableUpperD = 3;
    
        public static final int styleableUpperE = 4;
    
        public static final int styleableUpperF = 5;
    
        public static final int styleableUpperG = 6;
    
        public static final int styleableUpperH = 7;
    
        public static final int styleableUpperI = 8;
    
        public static final int styleableUpperJ = 9;
    
        public static final int styleableUpperK = 10;
    
        public static final int styleableUpperL = 11;
    
        /**
         * Two slots, indexed by styleableUpperN and styleableUpperO (0 and 1).
         */
        public static final int[] styleableArrayM = new int[2];
    
        public static final int styleableUpperN = 0;
    
        public static final int styleableUpperO = 1;
    
        static {
            // Runs once when the class is initialised, after the field initializers above, so
            // arrays A, G and M already exist and only O and Z still need creating. For example,
            // styleableArrayA[styleableE] reads slot 3, set here to 2130968626, the same value as
            // Attr.attrA.
            styleableArrayA[0] = 16843173;
            styleableArrayA[1] = 16843551;
            styleableArrayA[2] = 16844359;
            styleableArrayA[3] = 2130968626;
            styleableArrayA[4] = 2130969173;
    
            // Slots 0 to 5 repeat Attr.attrC to attrH in order; slot 6 holds the next value up,
            // 2130969067, which no Attr constant declares.
            styleableArrayG[0] = 2130969061;
            styleableArrayG[1] = 2130969062;
            styleableArrayG[2] = 2130969063;
            styleableArrayG[3] = 2130969064;
            styleableArrayG[4] = 2130969065;
            styleableArrayG[5] = 2130969066;
            styleableArrayG[6] = 2130969067;
    
            // Must come before the slot writes below; for a blank final the compiler rejects any
            // use ahead of this assignment.
            styleableArrayO = new int[10];
    
            styleableArrayO[0] = 16844082;
            styleableArrayO[1] = 16844083;
            styleableArrayO[2] = 16844095;
            styleableArrayO[3] = 16844143;
            styleableArrayO[4] = 16844144;
            // Slots 5 to 9 repeat Attr.attrB, attrI, attrJ, attrK and attrL; slots 0 to 4 hold
            // values in a lower range that no constant in this class declares.
            styleableArrayO[5] = 2130969059;
            styleableArrayO[6] = 2130969069;
            styleableArrayO[7] = 2130969070;
            styleableArrayO[8] = 2130969071;
            styleableArrayO[9] = 2130969808;
    
            styleableArrayZ = new int[12];
    
            // All twelve slots take values from that lower range; none repeats an Attr constant.
            styleableArrayZ[0] = 16843165;
            styleableArrayZ[1] = 16843166;
            styleableArrayZ[2] = 16843169;
            styleableArrayZ[3] = 16843170;
            styleableArrayZ[4] = 16843171;
            styleableArrayZ[5] = 16843172;
            styleableArrayZ[6] = 16843265;
            styleableArrayZ[7] = 16843275;
            styleableArrayZ[8] = 16844048;
            styleableArrayZ[9] = 16844049;
            styleableArrayZ[10] = 16844050;
            styleableArrayZ[11] = 16844051;
    
            // Slot 0 repeats styleableArrayA[0], so the same value sits at index 0 of both arrays.
            styleableArrayM[0] = 16843173;
            styleableArrayM[1] = 16844052;
        }
    }
}

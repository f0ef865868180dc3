/*
 * Groups int constants by kind into static nested holder classes: layouts, views, drawables,
 * strings, colors, dimensions, styleables, attributes, styles and text appearances. Callers read
 * them as ResourceIds.ViewIds.viewA and the like. The outer class and every holder have only a
 * private constructor and no instance state. StyleableIds pairs zero-based index constants with
 * int arrays, and several AttrIds values reappear inside those arrays, so the two holders are
 * edited together.
 */
package app.resources2;

/**
 * Android resource identifiers from R.java
 * Contains resource IDs for UI elements and configurations.
 */
public final class ResourceIds {
    
    /**
     * Keeps the outer class uninstantiable, since it holds only nested classes.
     */
    private ResourceIds() {
        // Prevent instantiation
    }
    
    /**
     * Layout resource IDs
     */
    public static final class LayoutIds {
        /**
         * This is a static final int set from a literal, so it is a compile-time constant. Java
         * copies its value into each class that reads it, and those classes must be recompiled
         * after the value changes.
         */
        public static final int layoutA = 2131427385;
        
        private LayoutIds() {}
    }
    
    /**
     * View resource IDs
     */
    public static final class ViewIds {
        /**
         * The 28 view constants are listed in ascending value order and no two share a value. Keep
         * new entries unique: a switch over these constants would not compile with two equal case
         * labels.
         */
        public static final int viewA = 2131361860;
        public static final int viewB = 2131361862;
        public static final int viewC = 2131361863;
        public static final int viewD = 2131361869;
        public static final int viewE = 2131361870;
        public static final int viewF = 2131361971;
        public static final int viewG = 2131362010;
        public static final int viewH = 2131362113;
        public static final int viewI = 2131362410;
        public static final int viewJ = 2131362605;
        public static final int viewK = 2131362610;
        public static final int viewL = 2131362643;
        public static final int viewM = 2131362678;
        public static final int viewN = 2131362707;
        public static final int viewO = 2131362708;
        public static final int viewP = 2131362919;
        public static final int viewQ = 2131362921;
        public static final int viewR = 2131362922;
        public static final int viewS = 2131362923;
        public static final int viewT = 2131363252;
        public static final int viewU = 2131363253;
        public static final int viewV = 2131363539;
        public static final int viewW = 2131363540;
        public static final int viewX = 2131363541;
        public static final int viewY = 2131363553;
        public static final int viewZ = 2131363554;
        public static final int viewUpperA = 2131363581;
        public static final int viewUpperB = 2131363585;
        
        private ViewIds() {}
    }
    
    /**
     * Drawable resource IDs
     */
    public static final class DrawableIds {
        /**
         * The twelve values are consecutive except for one step of two, from drawableH at
         * 2131231236 to drawableI at 2131231238.
         */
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
        
        private DrawableIds() {}
    }
    
    /**
     * String resource IDs
     */
    public static final class StringIds {
        /**
         * The values come in three consecutive pairs: stringA/stringB, stringC/stringD and
         * stringE/stringF.
         */
        public static final int stringA = 2131558770;
        public static final int stringB = 2131558771;
        public static final int stringC = 2131558778;
        public static final int stringD = 2131558779;
        public static final int stringE = 2131558783;
        public static final int stringF = 2131558784;
        
        private StringIds() {}
    }
    
    /**
     * Color resource IDs
     */
    public static final class ColorIds {
        /**
         * The values come in two pairs: colorA and colorB are consecutive, while colorC and colorD
         * differ by two.
         */
        public static final int colorA = 2131100381;
        public static final int colorB = 2131100382;
        public static final int colorC = 2131100771;
        public static final int colorD = 2131100773;
        
        private ColorIds() {}
    }
    
    /**
     * Dimension resource IDs
     */
    public static final class DimenIds {
        /**
         * There are two consecutive runs. dimenA to dimenG cover 2131165283 to 2131165289, and
         * dimenH to dimenV cover 2131165900 to 2131165914.
         */
        public static final int dimenA = 2131165283;
        public static final int dimenB = 2131165284;
        public static final int dimenC = 2131165285;
        public static final int dimenD = 2131165286;
        public static final int dimenE = 2131165287;
        public static final int dimenF = 2131165288;
        public static final int dimenG = 2131165289;
        public static final int dimenH = 2131165900;
        public static final int dimenI = 2131165901;
        public static final int dimenJ = 2131165902;
        public static final int dimenK = 2131165903;
        public static final int dimenL = 2131165904;
        public static final int dimenM = 2131165905;
        public static final int dimenN = 2131165906;
        public static final int dimenO = 2131165907;
        public static final int dimenP = 2131165908;
        public static final int dimenQ = 2131165909;
        public static final int dimenR = 2131165910;
        public static final int dimenS = 2131165911;
        public static final int dimenT = 2131165912;
        public static final int dimenU = 2131165913;
        public static final int dimenV = 2131165914;
        
        private DimenIds() {}
    }
    
    /**
     * Styleable attribute IDs
     */
    public static final class StyleableIds {
        /**
         * The index constants restart at zero in five runs. Their lengths are 12 (upperA–upperL),
         * 5 (lowerB–lowerF), 2 (upperN–upperO), 7 (lowerH–lowerN) and 10 (lowerP–lowerY). These
         * match the lengths of arrayZ, arrayA, arrayM, arrayG and arrayO, so each index in a run
         * falls inside the array of the same length.
         */
        public static final int upperA = 0;
        public static final int upperB = 1;
        public static final int upperC = 2;
        public static final int upperD = 3;
        public static final int upperE = 4;
        public static final int upperF = 5;
        public static final int upperG = 6;
        public static final int upperH = 7;
        public static final int upperI = 8;
        public static final int upperJ = 9;
        public static final int upperK = 10;
        public static final int upperL = 11;
        public static final int lowerB = 0;
        public static final int lowerC = 1;
        public static final int lowerD = 2;
        public static final int lowerE = 3;
        public static final int lowerF = 4;
        public static final int upperN = 0;
        public static final int upperO = 1;
        public static final int lowerH = 0;
        public static final int lowerI = 1;
        public static final int lowerJ = 2;
        public static final int lowerK = 3;
        public static final int lowerL = 4;
        public static final int lowerM = 5;
        public static final int lowerN = 6;
        public static final int lowerP = 0;
        public static final int lowerQ = 1;
        public static final int lowerR = 2;
        public static final int lowerS = 3;
        public static final int lowerT = 4;
        public static final int lowerU = 5;
        public static final int lowerV = 6;
        public static final int lowerW = 7;
        public static final int lowerX = 8;
        public static final int lowerY = 9;
        
        /**
         * Unlike the int fields, the arrays are not compile-time constants, so every reader shares
         * the one array object at run time. arrayA has five entries, matching lowerB–lowerF (0–4).
         * Its fourth entry equals AttrIds.attrA, and its first entry is also the first entry of
         * arrayM.
         */
        public static final int[] arrayA = { 16843173, 16843551, 16844359, 2130968626, 2130969173, };
        public static final int[] arrayM = { 16843173, 16844052, };
        /**
         * The first six entries equal AttrIds.attrC through attrH in order. The seventh,
         * 2130969067, has no AttrIds counterpart.
         */
        public static final int[] arrayG = { 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, };
        /**
         * Entries 5 through 9 equal AttrIds.attrB, attrI, attrJ, attrK and attrL in that order.
         * Reordering them would shift which index in lowerP–lowerY lines up with each attribute.
         */
        public static final int[] arrayO = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969059, 2130969069, 2130969070, 2130969071, 2130969808, };
        /**
         * All twelve entries lie below the values used in the other holders, and the array's
         * length is what the upperA–upperL run of indices covers.
         */
        public static final int[] arrayZ = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051, };
        
        private StyleableIds() {}
    }
    
    /**
     * Attribute IDs
     */
    public static final class AttrIds {
        /**
         * Every value here also appears in a StyleableIds array: attrA in arrayA, attrB and
         * attrI–attrL in arrayO, and attrC–attrH in arrayG. Changing one side alone breaks that
         * equality.
         */
        public static final int attrA = 2130968626;
        public static final int attrB = 2130969059;
        public static final int attrC = 2130969061;
        public static final int attrD = 2130969062;
        public static final int attrE = 2130969063;
        public static final int attrF = 2130969064;
        public static final int attrG = 2130969065;
        public static final int attrH = 2130969066;
        public static final int attrI = 2130969069;
        public static final int attrJ = 2130969070;
        public static final int attrK = 2130969071;
        public static final int attrL = 2130969808;
        
        private AttrIds() {}
    }
    
    /**
     * Style IDs
     */
    public static final class StyleIds {
        /**
         * This is the only style constant, and like the other scalar fields it is inlined into the
         * code that reads it.
         */
        public static final int styleA = 2131887121;
        
        private StyleIds() {}
    }
    
    /**
     * Holds seven ascending text appearance constants. They are not consecutive: gaps appear after
     * textAppearanceB, C, D and E.
     */
    public static final class TextAppearanceIds {
        public static final int textAppearanceA = 2131952130;
        public static final int textAppearanceB = 2131952131;
        public static final int textAppearanceC = 2131952133;
        public static final int textAppearanceD = 2131952136;
        public static final int textAppearanceE = 2131952138;
        public static final int textAppearanceF = 2131952496;
        public static final int textAppearanceG = 2131952497;
        
        private TextAppearanceIds() {}
    }
}

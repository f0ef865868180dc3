/*
 * Groups integer identifiers into final nested holder classes, the first nine each holding values
 * that share one upper 16-bit prefix, and adds int arrays built from such values together with
 * index constants into them. Each int in those nine holders is named after its own hexadecimal
 * value, so a name and its value must change together. An IndexN constant picks an element of the
 * StyleableIds array with the same name prefix, a pairing that holds only while element order
 * stays fixed.
 */
package app.res4;

public final class AppResources {

    /**
     * Private, so no AppResources object can exist; everything is reached statically through the
     * nested holders.
     */
    private AppResources() {
        // Do not instantiate.
    }

    /**
     * Values here all begin 0x7f04, and all but 0x7f040132 reappear as elements of StyleableIds
     * arrays, such as 0x7f0402a1, the last element of styleable7f0402a1.
     */
    public static final class AttrIds {

        /**
         * A static final int with a constant initializer is a compile-time constant that javac
         * copies into every class reading it, so changing a value here requires recompiling those
         * classes as well.
         */
        public static final int attr7f040032 = 0x7f040032;
        public static final int attr7f040132 = 0x7f040132;
        /**
         * 0x7f0401e3 here sits in styleable7f0404d0, and 0x7f0401e5 through 0x7f0401ea below all
         * sit in styleable7f0401eb.
         */
        public static final int attr7f0401e3 = 0x7f0401e3;
        public static final int attr7f0401e5 = 0x7f0401e5;
        public static final int attr7f0401e6 = 0x7f0401e6;
        public static final int attr7f0401e7 = 0x7f0401e7;
        public static final int attr7f0401e8 = 0x7f0401e8;
        public static final int attr7f0401e9 = 0x7f0401e9;
        public static final int attr7f0401ea = 0x7f0401ea;
        public static final int attr7f0401ed = 0x7f0401ed;
        public static final int attr7f0401ee = 0x7f0401ee;
        public static final int attr7f0401ef = 0x7f0401ef;
        public static final int attr7f040254 = 0x7f040254;
        public static final int attr7f040263 = 0x7f040263;
        public static final int attr7f040264 = 0x7f040264;
        public static final int attr7f040265 = 0x7f040265;
        public static final int attr7f040296 = 0x7f040296;
        public static final int attr7f0402a0 = 0x7f0402a0;
        public static final int attr7f0402a1 = 0x7f0402a1;
        public static final int attr7f040410 = 0x7f040410;
        /**
         * Last element of styleable7f0404d0, read through styleable7f0404d0Index9.
         */
        public static final int attr7f0404d0 = 0x7f0404d0;

        /**
         * Each holder's private constructor blocks instantiation, leaving it a pure namespace of
         * constants.
         */
        private AttrIds() {
        }
    }

    /**
     * Four values under 0x7f06; none occurs in any StyleableIds array.
     */
    public static final class ColorIds {

        public static final int color7f0602dd = 0x7f0602dd;
        public static final int color7f0602de = 0x7f0602de;
        public static final int color7f060463 = 0x7f060463;
        public static final int color7f060465 = 0x7f060465;

        private ColorIds() {
        }
    }

    /**
     * Values under 0x7f07 in two unbroken runs, 0x7f070063 to 0x7f070069 and 0x7f0702cc to
     * 0x7f0702da.
     */
    public static final class DimenIds {

        public static final int dimen7f070063 = 0x7f070063;
        public static final int dimen7f070064 = 0x7f070064;
        public static final int dimen7f070065 = 0x7f070065;
        public static final int dimen7f070066 = 0x7f070066;
        public static final int dimen7f070067 = 0x7f070067;
        public static final int dimen7f070068 = 0x7f070068;
        public static final int dimen7f070069 = 0x7f070069;
        public static final int dimen7f0702cc = 0x7f0702cc;
        public static final int dimen7f0702cd = 0x7f0702cd;
        public static final int dimen7f0702ce = 0x7f0702ce;
        public static final int dimen7f0702cf = 0x7f0702cf;
        public static final int dimen7f0702d0 = 0x7f0702d0;
        public static final int dimen7f0702d1 = 0x7f0702d1;
        public static final int dimen7f0702d2 = 0x7f0702d2;
        public static final int dimen7f0702d3 = 0x7f0702d3;
        public static final int dimen7f0702d4 = 0x7f0702d4;
        public static final int dimen7f0702d5 = 0x7f0702d5;
        public static final int dimen7f0702d6 = 0x7f0702d6;
        public static final int dimen7f0702d7 = 0x7f0702d7;
        public static final int dimen7f0702d8 = 0x7f0702d8;
        public static final int dimen7f0702d9 = 0x7f0702d9;
        public static final int dimen7f0702da = 0x7f0702da;

        private DimenIds() {
        }
    }

    /**
     * Values under 0x7f08 from 0x7f0801fd to 0x7f080209 with 0x7f080205 absent, so computing one
     * by adding an offset to another can land on an undeclared value.
     */
    public static final class DrawableIds {

        public static final int drawable7f0801fd = 0x7f0801fd;
        public static final int drawable7f0801fe = 0x7f0801fe;
        public static final int drawable7f0801ff = 0x7f0801ff;
        public static final int drawable7f080200 = 0x7f080200;
        public static final int drawable7f080201 = 0x7f080201;
        public static final int drawable7f080202 = 0x7f080202;
        public static final int drawable7f080203 = 0x7f080203;
        public static final int drawable7f080204 = 0x7f080204;
        public static final int drawable7f080206 = 0x7f080206;
        public static final int drawable7f080207 = 0x7f080207;
        public static final int drawable7f080208 = 0x7f080208;
        public static final int drawable7f080209 = 0x7f080209;

        private DrawableIds() {
        }
    }

    /**
     * Values under 0x7f0a declared out of numeric order; since each is an independent constant,
     * declaration order has no effect, so refer to them only by name.
     */
    public static final class IdIds {

        public static final int id7f0a002e = 0x7f0a002e;
        public static final int id7f0a002f = 0x7f0a002f;
        public static final int id7f0a0030 = 0x7f0a0030;
        public static final int id7f0a0031 = 0x7f0a0031;
        public static final int id7f0a0032 = 0x7f0a0032;
        public static final int id7f0a0033 = 0x7f0a0033;
        public static final int id7f0a0034 = 0x7f0a0034;
        public static final int id7f0a0044 = 0x7f0a0044;
        public static final int id7f0a0046 = 0x7f0a0046;
        public static final int id7f0a0047 = 0x7f0a0047;
        public static final int id7f0a004d = 0x7f0a004d;
        public static final int id7f0a004e = 0x7f0a004e;
        public static final int id7f0a00b3 = 0x7f0a00b3;
        public static final int id7f0a00da = 0x7f0a00da;
        public static final int id7f0a00dd = 0x7f0a00dd;
        public static final int id7f0a0141 = 0x7f0a0141;
        public static final int id7f0a01c9 = 0x7f0a01c9;
        public static final int id7f0a020e = 0x7f0a020e;
        public static final int id7f0a026a = 0x7f0a026a;
        public static final int id7f0a032d = 0x7f0a032d;
        public static final int id7f0a0332 = 0x7f0a0332;
        public static final int id7f0a0353 = 0x7f0a0353;
        public static final int id7f0a0376 = 0x7f0a0376;
        public static final int id7f0a038e = 0x7f0a038e;
        public static final int id7f0a0393 = 0x7f0a0393;
        public static final int id7f0a0394 = 0x7f0a0394;
        /**
         * From here the low values 0x7f0a0014 onward alternate with higher ones; together with the
         * first seven declared and the last four, they form one unbroken run from 0x7f0a0014 to
         * 0x7f0a0034.
         */
        public static final int id7f0a0014 = 0x7f0a0014;
        public static final int id7f0a0466 = 0x7f0a0466;
        public static final int id7f0a0015 = 0x7f0a0015;
        public static final int id7f0a0467 = 0x7f0a0467;
        public static final int id7f0a0016 = 0x7f0a0016;
        public static final int id7f0a0469 = 0x7f0a0469;
        public static final int id7f0a0017 = 0x7f0a0017;
        public static final int id7f0a046a = 0x7f0a046a;
        public static final int id7f0a0018 = 0x7f0a0018;
        public static final int id7f0a046b = 0x7f0a046b;
        public static final int id7f0a0019 = 0x7f0a0019;
        public static final int id7f0a05b1 = 0x7f0a05b1;
        public static final int id7f0a001a = 0x7f0a001a;
        public static final int id7f0a05b4 = 0x7f0a05b4;
        public static final int id7f0a001b = 0x7f0a001b;
        public static final int id7f0a05b5 = 0x7f0a05b5;
        public static final int id7f0a001c = 0x7f0a001c;
        public static final int id7f0a0641 = 0x7f0a0641;
        public static final int id7f0a001d = 0x7f0a001d;
        public static final int id7f0a06ca = 0x7f0a06ca;
        public static final int id7f0a001e = 0x7f0a001e;
        public static final int id7f0a06cb = 0x7f0a06cb;
        public static final int id7f0a001f = 0x7f0a001f;
        public static final int id7f0a06cc = 0x7f0a06cc;
        public static final int id7f0a0020 = 0x7f0a0020;
        public static final int id7f0a06cd = 0x7f0a06cd;
        public static final int id7f0a0021 = 0x7f0a0021;
        public static final int id7f0a06d1 = 0x7f0a06d1;
        public static final int id7f0a0022 = 0x7f0a0022;
        public static final int id7f0a06d3 = 0x7f0a06d3;
        public static final int id7f0a0023 = 0x7f0a0023;
        public static final int id7f0a06d4 = 0x7f0a06d4;
        public static final int id7f0a0024 = 0x7f0a0024;
        public static final int id7f0a06d5 = 0x7f0a06d5;
        public static final int id7f0a0025 = 0x7f0a0025;
        public static final int id7f0a06e1 = 0x7f0a06e1;
        public static final int id7f0a0026 = 0x7f0a0026;
        public static final int id7f0a06e2 = 0x7f0a06e2;
        public static final int id7f0a0027 = 0x7f0a0027;
        public static final int id7f0a06fd = 0x7f0a06fd;
        public static final int id7f0a0028 = 0x7f0a0028;
        public static final int id7f0a0701 = 0x7f0a0701;
        public static final int id7f0a0029 = 0x7f0a0029;
        public static final int id7f0a071c = 0x7f0a071c;
        public static final int id7f0a002a = 0x7f0a002a;
        public static final int id7f0a002b = 0x7f0a002b;
        public static final int id7f0a002c = 0x7f0a002c;
        public static final int id7f0a002d = 0x7f0a002d;

        private IdIds() {
        }
    }

    /**
     * A holder with a single value under 0x7f0b; like the others it holds only compile-time
     * constants.
     */
    public static final class LayoutIds {

        public static final int layout7f0b0039 = 0x7f0b0039;

        private LayoutIds() {
        }
    }

    /**
     * Seven values under 0x7f0d.
     */
    public static final class RawIds {

        /**
         * 0x7f0d0035 stands apart from the other six, which all lie between 0x7f0d0172 and
         * 0x7f0d0180.
         */
        public static final int raw7f0d0035 = 0x7f0d0035;
        public static final int raw7f0d0172 = 0x7f0d0172;
        public static final int raw7f0d0173 = 0x7f0d0173;
        public static final int raw7f0d017a = 0x7f0d017a;
        public static final int raw7f0d017b = 0x7f0d017b;
        public static final int raw7f0d017f = 0x7f0d017f;
        public static final int raw7f0d0180 = 0x7f0d0180;

        private RawIds() {
        }
    }

    /**
     * A holder with a single value under 0x7f12.
     */
    public static final class StyleIds {

        public static final int style7f120411 = 0x7f120411;

        private StyleIds() {
        }
    }

    /**
     * Eight plain int values under 0x7f13, not text.
     */
    public static final class StringIds {

        /**
         * The values are not contiguous; 0x7f130204 and 0x7f130206, among others, are skipped.
         */
        public static final int string7f130202 = 0x7f130202;
        public static final int string7f130203 = 0x7f130203;
        public static final int string7f130205 = 0x7f130205;
        public static final int string7f130208 = 0x7f130208;
        public static final int string7f13020a = 0x7f13020a;
        public static final int string7f130370 = 0x7f130370;
        public static final int string7f130371 = 0x7f130371;
        public static final int string7f130482 = 0x7f130482;

        private StringIds() {
        }
    }

    /**
     * Each array here is named after its last element, and each group of IndexN constants shares
     * its array's name and counts from 0 to the array length minus one; inserting, removing or
     * reordering an element shifts every later index and breaks that match.
     */
    public static final class StyleableIds {

        /**
         * Ten indices for the ten elements of styleable7f0404d0; Index5 selects 0x7f0401e3 and
         * Index9 selects 0x7f0404d0.
         */
        public static final int styleable7f0404d0Index0 = 0x00000000;
        public static final int styleable7f0404d0Index1 = 0x00000001;
        public static final int styleable7f0404d0Index2 = 0x00000002;
        public static final int styleable7f0404d0Index3 = 0x00000003;
        public static final int styleable7f0404d0Index4 = 0x00000004;
        public static final int styleable7f0404d0Index5 = 0x00000005;
        public static final int styleable7f0404d0Index6 = 0x00000006;
        public static final int styleable7f0404d0Index7 = 0x00000007;
        public static final int styleable7f0404d0Index8 = 0x00000008;
        public static final int styleable7f0404d0Index9 = 0x00000009;
        /**
         * Twelve indices for styleable01010513; Index0 selects 0x0101019d and Index11 the last
         * element, 0x01010513.
         */
        public static final int styleable01010513Index0 = 0x00000000;
        public static final int styleable01010513Index1 = 0x00000001;
        public static final int styleable01010513Index2 = 0x00000002;
        public static final int styleable01010513Index3 = 0x00000003;
        public static final int styleable01010513Index4 = 0x00000004;
        public static final int styleable01010513Index5 = 0x00000005;
        public static final int styleable01010513Index6 = 0x00000006;
        public static final int styleable01010513Index7 = 0x00000007;
        public static final int styleable01010513Index8 = 0x00000008;
        public static final int styleable01010513Index9 = 0x00000009;
        public static final int styleable01010513Index10 = 0x0000000a;
        public static final int styleable01010513Index11 = 0x0000000b;
        /**
         * For styleable01010514, Index0 reads android.R.attr.color and Index1 reads 0x01010514.
         */
        public static final int styleable01010514Index0 = 0x00000000;
        public static final int styleable01010514Index1 = 0x00000001;
        /**
         * Five indices for styleable7f040255; Index3 selects 0x7f040032, the value of
         * AttrIds.attr7f040032.
         */
        public static final int styleable7f040255Index0 = 0x00000000;
        public static final int styleable7f040255Index1 = 0x00000001;
        public static final int styleable7f040255Index2 = 0x00000002;
        public static final int styleable7f040255Index3 = 0x00000003;
        public static final int styleable7f040255Index4 = 0x00000004;
        /**
         * For styleable7f040410, Index0 selects 0x7f040254 and Index1 0x7f040410, both declared in
         * AttrIds.
         */
        public static final int styleable7f040410Index0 = 0x00000000;
        public static final int styleable7f040410Index1 = 0x00000001;
        /**
         * Seven indices for styleable7f0402a1; Index3 selects 0x7f040265, equal to
         * AttrIds.attr7f040265.
         */
        public static final int styleable7f0402a1Index0 = 0x00000000;
        public static final int styleable7f0402a1Index1 = 0x00000001;
        public static final int styleable7f0402a1Index2 = 0x00000002;
        public static final int styleable7f0402a1Index3 = 0x00000003;
        public static final int styleable7f0402a1Index4 = 0x00000004;
        public static final int styleable7f0402a1Index5 = 0x00000005;
        public static final int styleable7f0402a1Index6 = 0x00000006;
        /**
         * Seven indices for styleable7f0401eb; Index0 selects 0x7f0401e5 and Index6 its last
         * element, 0x7f0401eb.
         */
        public static final int styleable7f0401ebIndex0 = 0x00000000;
        public static final int styleable7f0401ebIndex1 = 0x00000001;
        public static final int styleable7f0401ebIndex2 = 0x00000002;
        public static final int styleable7f0401ebIndex3 = 0x00000003;
        public static final int styleable7f0401ebIndex4 = 0x00000004;
        public static final int styleable7f0401ebIndex5 = 0x00000005;
        public static final int styleable7f0401ebIndex6 = 0x00000006;

        /**
         * Mixes the framework constant android.R.attr.color with literals; in this and every other
         * array the literal entries run in ascending numeric order.
         */
        public static final int[] styleable7f040255 = new int[]{
                android.R.attr.color, 0x0101031f, 0x01010647, 0x7f040032, 0x7f040255
        };

        /**
         * Two elements, both also AttrIds constants.
         */
        public static final int[] styleable7f040410 = new int[]{
                0x7f040254, 0x7f040410
        };

        /**
         * Its first element, 0x010100b3, lacks the 0x7f04 prefix, so it has no AttrIds constant;
         * the other six all do.
         */
        public static final int[] styleable7f0402a1 = new int[]{
                0x010100b3, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040296, 0x7f0402a0, 0x7f0402a1
        };

        /**
         * Seven consecutive values, 0x7f0401e5 through 0x7f0401eb.
         */
        public static final int[] styleable7f0401eb = new int[]{
                0x7f0401e5, 0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9, 0x7f0401ea, 0x7f0401eb
        };

        /**
         * Five values under 0x0101 followed by five under 0x7f04, each of the latter declared in
         * AttrIds.
         */
        public static final int[] styleable7f0404d0 = new int[]{
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401e3, 0x7f0401ed, 0x7f0401ee, 0x7f0401ef, 0x7f0404d0
        };

        /**
         * Twelve values, all under 0x0101, in ascending order and ending with the value that names
         * the array.
         */
        public static final int[] styleable01010513 = new int[]{
                0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
                0x01010510, 0x01010511, 0x01010512, 0x01010513
        };

        /**
         * android.R.attr.color is a framework constant, not a literal, so its value comes from the
         * android.R class rather than this file.
         */
        public static final int[] styleable01010514 = new int[]{
                android.R.attr.color, 0x01010514
        };

        /**
         * Private like every other holder constructor.
         */
        private StyleableIds() {
        }
    }
}

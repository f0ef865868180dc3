/*
 * Groups integer resource ids into nested holder classes by kind. Each holder is final, has a
 * private constructor and holds only static constants. Every int constant is a compile-time
 * literal, which Java copies into the classes that read it, so a changed value reaches those
 * readers only after they are recompiled. Styleable pairs int arrays of attribute ids with index
 * constants that give positions inside those arrays. Many of those array entries repeat values
 * declared in Attr as separate literals.
 */
package app.config;

// Field names carry each resource id in hexadecimal.
public final class ResourceIds {
  /**
   * Private and empty, so ResourceIds cannot be instantiated from outside. The nested holders are
   * static and need no outer instance.
   */
  private ResourceIds() {}

  /**
   * Attribute ids, all under the 7F04 prefix in their names. For each one, the decimal literal
   * equals the hex digits in the name, as in 2130968626 = 0x7F040032.
   */
  public static final class Attr {
    /**
     * The value 2130968626 also appears as a literal at index 3 of
     * Styleable.ATTRS_010101A5_7F040255. That array does not reference this field, so a change
     * here must be repeated there by hand.
     */
    public static final int ATTR_7F040032 = 2130968626;

    public static final int ATTR_7F040132 = 2130968882;

    public static final int ATTR_7F0401E3 = 2130969059;

    public static final int ATTR_7F0401E5 = 2130969061;

    public static final int ATTR_7F0401E6 = 2130969062;

    public static final int ATTR_7F0401E7 = 2130969063;

    public static final int ATTR_7F0401E8 = 2130969064;

    public static final int ATTR_7F0401E9 = 2130969065;

    public static final int ATTR_7F0401EA = 2130969066;

    public static final int ATTR_7F0401ED = 2130969069;

    public static final int ATTR_7F0401EE = 2130969070;

    public static final int ATTR_7F0401EF = 2130969071;

    public static final int ATTR_7F040254 = 2130969172;

    public static final int ATTR_7F040263 = 2130969187;

    public static final int ATTR_7F040264 = 2130969188;

    public static final int ATTR_7F040265 = 2130969189;

    public static final int ATTR_7F040296 = 2130969238;

    public static final int ATTR_7F0402A0 = 2130969248;

    public static final int ATTR_7F0402A1 = 2130969249;

    /**
     * Appears at index 1 of Styleable.ATTRS_7F040254_7F040410, right after ATTR_7F040254 at index
     * 0.
     */
    public static final int ATTR_7F040410 = 2130969616;

    /**
     * The last entry, index 9, of Styleable.ATTRS_01010532_7F0404D0. Its hex also forms the second
     * segment of that array's name.
     */
    public static final int ATTR_7F0404D0 = 2130969808;

    /**
     * Attr only holds constants, so it needs no instance.
     */
    private Attr() {}
  }

  /**
   * Boolean resource ids under the 7F06 prefix. Like every group here they are plain ints, so the
   * kind of resource is carried only by the holder class they sit in.
   */
  public static final class Bool {
    public static final int BOOL_7F0602DD = 2131100381;

    public static final int BOOL_7F0602DE = 2131100382;

    public static final int BOOL_7F060463 = 2131100771;

    public static final int BOOL_7F060465 = 2131100773;

    private Bool() {}
  }

  /**
   * Dimension ids in two consecutive runs, 7F070063 to 7F070069 and 7F0702CC to 7F0702DA, where
   * each field is one more than the field before it.
   */
  public static final class Dimen {
    public static final int DIMEN_7F070063 = 2131165283;

    public static final int DIMEN_7F070064 = 2131165284;

    public static final int DIMEN_7F070065 = 2131165285;

    public static final int DIMEN_7F070066 = 2131165286;

    public static final int DIMEN_7F070067 = 2131165287;

    public static final int DIMEN_7F070068 = 2131165288;

    public static final int DIMEN_7F070069 = 2131165289;

    public static final int DIMEN_7F0702CC = 2131165900;

    public static final int DIMEN_7F0702CD = 2131165901;

    public static final int DIMEN_7F0702CE = 2131165902;

    public static final int DIMEN_7F0702CF = 2131165903;

    public static final int DIMEN_7F0702D0 = 2131165904;

    public static final int DIMEN_7F0702D1 = 2131165905;

    public static final int DIMEN_7F0702D2 = 2131165906;

    public static final int DIMEN_7F0702D3 = 2131165907;

    public static final int DIMEN_7F0702D4 = 2131165908;

    public static final int DIMEN_7F0702D5 = 2131165909;

    public static final int DIMEN_7F0702D6 = 2131165910;

    public static final int DIMEN_7F0702D7 = 2131165911;

    public static final int DIMEN_7F0702D8 = 2131165912;

    public static final int DIMEN_7F0702D9 = 2131165913;

    public static final int DIMEN_7F0702DA = 2131165914;

    private Dimen() {}
  }

  /**
   * Drawable ids in ascending order under the 7F08 prefix. The step from DRAWABLE_7F0801FF
   * (2131231231) to DRAWABLE_7F080200 (2131231232) shows a hex carry in the name while the decimal
   * value just adds one.
   */
  public static final class Drawable2 {
    public static final int DRAWABLE_7F0801FD = 2131231229;

    public static final int DRAWABLE_7F0801FE = 2131231230;

    public static final int DRAWABLE_7F0801FF = 2131231231;

    public static final int DRAWABLE_7F080200 = 2131231232;

    public static final int DRAWABLE_7F080201 = 2131231233;

    public static final int DRAWABLE_7F080202 = 2131231234;

    public static final int DRAWABLE_7F080203 = 2131231235;

    public static final int DRAWABLE_7F080204 = 2131231236;

    public static final int DRAWABLE_7F080206 = 2131231238;

    public static final int DRAWABLE_7F080207 = 2131231239;

    public static final int DRAWABLE_7F080208 = 2131231240;

    public static final int DRAWABLE_7F080209 = 2131231241;

    private Drawable2() {}
  }

  /**
   * View ids under the 7F0A prefix. Declaration order is not numeric: low ids such as 7F0A0015
   * alternate with high ones such as 7F0A0467. Field order has no effect on any value.
   */
  public static final class Id {
    /**
     * 7F0A0014 through 7F0A0034 form one consecutive run of 33 values. They are spread across this
     * list rather than declared together.
     */
    public static final int ID_7F0A0014 = 2131361812;

    public static final int ID_7F0A002E = 2131361838;

    public static final int ID_7F0A002F = 2131361839;

    public static final int ID_7F0A0030 = 2131361840;

    public static final int ID_7F0A0031 = 2131361841;

    public static final int ID_7F0A0032 = 2131361842;

    public static final int ID_7F0A0033 = 2131361843;

    public static final int ID_7F0A0034 = 2131361844;

    public static final int ID_7F0A0044 = 2131361860;

    public static final int ID_7F0A0046 = 2131361862;

    public static final int ID_7F0A0047 = 2131361863;

    public static final int ID_7F0A004D = 2131361869;

    public static final int ID_7F0A004E = 2131361870;

    public static final int ID_7F0A00B3 = 2131361971;

    public static final int ID_7F0A00DA = 2131362010;

    public static final int ID_7F0A00DD = 2131362013;

    public static final int ID_7F0A0141 = 2131362113;

    public static final int ID_7F0A01C9 = 2131362249;

    public static final int ID_7F0A020E = 2131362318;

    public static final int ID_7F0A026A = 2131362410;

    public static final int ID_7F0A032D = 2131362605;

    public static final int ID_7F0A0332 = 2131362610;

    public static final int ID_7F0A0353 = 2131362643;

    public static final int ID_7F0A0376 = 2131362678;

    public static final int ID_7F0A038E = 2131362702;

    public static final int ID_7F0A0393 = 2131362707;

    public static final int ID_7F0A0394 = 2131362708;

    public static final int ID_7F0A0466 = 2131362918;

    public static final int ID_7F0A0015 = 2131361813;

    public static final int ID_7F0A0467 = 2131362919;

    public static final int ID_7F0A0016 = 2131361814;

    public static final int ID_7F0A0469 = 2131362921;

    public static final int ID_7F0A0017 = 2131361815;

    public static final int ID_7F0A046A = 2131362922;

    public static final int ID_7F0A0018 = 2131361816;

    public static final int ID_7F0A046B = 2131362923;

    public static final int ID_7F0A0019 = 2131361817;

    public static final int ID_7F0A05B1 = 2131363249;

    public static final int ID_7F0A001A = 2131361818;

    public static final int ID_7F0A05B4 = 2131363252;

    public static final int ID_7F0A001B = 2131361819;

    public static final int ID_7F0A05B5 = 2131363253;

    public static final int ID_7F0A001C = 2131361820;

    public static final int ID_7F0A0641 = 2131363393;

    public static final int ID_7F0A001D = 2131361821;

    public static final int ID_7F0A06CA = 2131363530;

    public static final int ID_7F0A001E = 2131361822;

    public static final int ID_7F0A06CB = 2131363531;

    public static final int ID_7F0A001F = 2131361823;

    public static final int ID_7F0A06CC = 2131363532;

    public static final int ID_7F0A0020 = 2131361824;

    public static final int ID_7F0A06CD = 2131363533;

    public static final int ID_7F0A0021 = 2131361825;

    public static final int ID_7F0A06D1 = 2131363537;

    public static final int ID_7F0A0022 = 2131361826;

    public static final int ID_7F0A06D3 = 2131363539;

    public static final int ID_7F0A0023 = 2131361827;

    public static final int ID_7F0A06D4 = 2131363540;

    public static final int ID_7F0A0024 = 2131361828;

    public static final int ID_7F0A06D5 = 2131363541;

    public static final int ID_7F0A0025 = 2131361829;

    public static final int ID_7F0A06E1 = 2131363553;

    public static final int ID_7F0A0026 = 2131361830;

    public static final int ID_7F0A06E2 = 2131363554;

    public static final int ID_7F0A0027 = 2131361831;

    public static final int ID_7F0A06FD = 2131363581;

    public static final int ID_7F0A0028 = 2131361832;

    public static final int ID_7F0A0701 = 2131363585;

    public static final int ID_7F0A0029 = 2131361833;

    public static final int ID_7F0A071C = 2131363612;

    public static final int ID_7F0A002A = 2131361834;

    public static final int ID_7F0A002B = 2131361835;

    public static final int ID_7F0A002C = 2131361836;

    public static final int ID_7F0A002D = 2131361837;

    private Id() {}
  }

  /**
   * Integer resource ids under the 7F0B prefix, as in 2131427338 = 0x7F0B000A. A nested class
   * named Integer would shadow java.lang.Integer inside ResourceIds; IntegerRes does not, and
   * neither does StringRes for String.
   */
  public static final class IntegerRes {
    public static final int INTEGER_7F0B000A = 2131427338;

    public static final int INTEGER_7F0B0039 = 2131427385;

    private IntegerRes() {}
  }

  /**
   * Layout ids under the 7F0D prefix. Apart from 7F0D0035, they form three adjacent pairs:
   * 0172–0173, 017A–017B and 017F–0180.
   */
  public static final class Layout2 {
    public static final int LAYOUT_7F0D0035 = 2131558453;

    public static final int LAYOUT_7F0D0172 = 2131558770;

    public static final int LAYOUT_7F0D0173 = 2131558771;

    public static final int LAYOUT_7F0D017A = 2131558778;

    public static final int LAYOUT_7F0D017B = 2131558779;

    public static final int LAYOUT_7F0D017F = 2131558783;

    public static final int LAYOUT_7F0D0180 = 2131558784;

    private Layout2() {}
  }

  /**
   * The single mipmap id, under the 7F11 prefix.
   */
  public static final class Mipmap {
    public static final int MIPMAP_7F110001 = 2131820545;

    private Mipmap() {}
  }

  /**
   * Raw resource ids under the 7F12 prefix.
   */
  public static final class Raw {
    public static final int RAW_7F12013D = 2131886397;

    public static final int RAW_7F120411 = 2131887121;

    private Raw() {}
  }

  /**
   * String resource ids under the 7F13 prefix. 7F130202–7F130203 and 7F130370–7F130371 are
   * adjacent pairs.
   */
  public static final class StringRes {
    public static final int STRING_7F130202 = 2131952130;

    public static final int STRING_7F130203 = 2131952131;

    public static final int STRING_7F130205 = 2131952133;

    public static final int STRING_7F130208 = 2131952136;

    public static final int STRING_7F13020A = 2131952138;

    public static final int STRING_7F130370 = 2131952496;

    public static final int STRING_7F130371 = 2131952497;

    public static final int STRING_7F130482 = 2131952770;

    private StringRes() {}
  }

  // Attribute sets are named after their first and last attribute id;
  // index constants append the attribute they point to.
  public static final class Styleable {
    /**
     * These ten index constants are declared ahead of the array they index,
     * ATTRS_01010532_7F0404D0 near the end of the class. Being compile-time constants, they do not
     * depend on that order. Index i names the id stored at position i: index 5 (…_7F0401E3) points
     * to 2130969059, the value of Attr.ATTR_7F0401E3.
     */
    public static final int ATTRS_01010532_7F0404D0_01010532 = 0;

    public static final int ATTRS_01010532_7F0404D0_01010533 = 1;

    public static final int ATTRS_01010532_7F0404D0_0101053F = 2;

    public static final int ATTRS_01010532_7F0404D0_0101056F = 3;

    public static final int ATTRS_01010532_7F0404D0_01010570 = 4;

    public static final int ATTRS_01010532_7F0404D0_7F0401E3 = 5;

    public static final int ATTRS_01010532_7F0404D0_7F0401ED = 6;

    public static final int ATTRS_01010532_7F0404D0_7F0401EE = 7;

    public static final int ATTRS_01010532_7F0404D0_7F0401EF = 8;

    public static final int ATTRS_01010532_7F0404D0_7F0404D0 = 9;

    /**
     * Twelve ids in ascending order. The last name segment of each index constant below is the hex
     * form of the entry at that position, as in 16843265 = 0x01010201 at index 6.
     */
    public static final int[] ATTRS_0101019D_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int ATTRS_0101019D_01010513_0101019D = 0;

    public static final int ATTRS_0101019D_01010513_0101019E = 1;

    public static final int ATTRS_0101019D_01010513_010101A1 = 2;

    public static final int ATTRS_0101019D_01010513_010101A2 = 3;

    public static final int ATTRS_0101019D_01010513_010101A3 = 4;

    public static final int ATTRS_0101019D_01010513_010101A4 = 5;

    public static final int ATTRS_0101019D_01010513_01010201 = 6;

    public static final int ATTRS_0101019D_01010513_0101020B = 7;

    public static final int ATTRS_0101019D_01010513_01010510 = 8;

    public static final int ATTRS_0101019D_01010513_01010511 = 9;

    public static final int ATTRS_0101019D_01010513_01010512 = 10;

    public static final int ATTRS_0101019D_01010513_01010513 = 11;

    /**
     * Two-entry set whose first id, 16843173, is also the first id of ATTRS_010101A5_7F040255.
     * Each array carries its own copy of that literal.
     */
    public static final int[] ATTRS_010101A5_01010514 = new int[]{16843173, 16844052};

    public static final int ATTRS_010101A5_01010514_010101A5 = 0;

    public static final int ATTRS_010101A5_01010514_01010514 = 1;

    /**
     * Three ids below the 7F prefix followed by two under it. 2130969173 (0x7F040255) has no Attr
     * constant, so it exists here only as a literal.
     */
    public static final int[] ATTRS_010101A5_7F040255 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969173};

    public static final int ATTRS_010101A5_7F040255_010101A5 = 0;

    public static final int ATTRS_010101A5_7F040255_0101031F = 1;

    public static final int ATTRS_010101A5_7F040255_01010647 = 2;

    public static final int ATTRS_010101A5_7F040255_7F040032 = 3;

    public static final int ATTRS_010101A5_7F040255_7F040255 = 4;

    /**
     * Both entries equal Attr constants, ATTR_7F040254 and ATTR_7F040410, in that order.
     */
    public static final int[] ATTRS_7F040254_7F040410 = new int[]{2130969172, 2130969616};

    public static final int ATTRS_7F040254_7F040410_7F040254 = 0;

    public static final int ATTRS_7F040254_7F040410_7F040410 = 1;

    /**
     * One id below the 7F prefix, followed by six Attr ids in ascending order. Inserting an entry
     * anywhere would shift every later position, and the index constants below are literals that
     * would need renumbering by hand.
     */
    public static final int[] ATTRS_010100B3_7F0402A1 = new int[]{16842931, 2130969187, 2130969188, 2130969189, 2130969238, 2130969248, 2130969249};

    public static final int ATTRS_010100B3_7F0402A1_010100B3 = 0;

    public static final int ATTRS_010100B3_7F0402A1_7F040263 = 1;

    public static final int ATTRS_010100B3_7F0402A1_7F040264 = 2;

    public static final int ATTRS_010100B3_7F0402A1_7F040265 = 3;

    public static final int ATTRS_010100B3_7F0402A1_7F040296 = 4;

    public static final int ATTRS_010100B3_7F0402A1_7F0402A0 = 5;

    public static final int ATTRS_010100B3_7F0402A1_7F0402A1 = 6;

    /**
     * Seven consecutive ids, 0x7F0401E5 to 0x7F0401EB, so index k holds 2130969061 + k. Index 6,
     * for example, holds 2130969067.
     */
    public static final int[] ATTRS_7F0401E5_7F0401EB = new int[]{2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067};

    public static final int ATTRS_7F0401E5_7F0401EB_7F0401E5 = 0;

    public static final int ATTRS_7F0401E5_7F0401EB_7F0401E6 = 1;

    public static final int ATTRS_7F0401E5_7F0401EB_7F0401E7 = 2;

    public static final int ATTRS_7F0401E5_7F0401EB_7F0401E8 = 3;

    public static final int ATTRS_7F0401E5_7F0401EB_7F0401E9 = 4;

    public static final int ATTRS_7F0401E5_7F0401EB_7F0401EA = 5;

    public static final int ATTRS_7F0401E5_7F0401EB_7F0401EB = 6;

    /**
     * Ten ids: five below the 7F prefix, then five that equal Attr constants. Its index constants
     * are the ten declared at the top of this class.
     */
    public static final int[] ATTRS_01010532_7F0404D0 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969059, 2130969069, 2130969070, 2130969071, 2130969808};

    /**
     * Styleable, like the other holders, is never instantiated; its arrays and indexes are reached
     * statically.
     */
    private Styleable() {}
  }
}

/*
 * Holds integer ids in nested classes named after Android resource kinds, plus styleable attribute
 * arrays and position constants. No class here can be instantiated, since every constructor is
 * private. Each int field is a compile-time constant, so Java copies its value into the classes
 * that read it, and code using these ids must be recompiled after a value changes. The int arrays
 * are not constants and are read at run time.
 */
package app.res;

public final class R2 {

  private R2() {}

  /**
   * These values are repeated in styleable: attrId1 in themeAttrs, attrId2 and attrId9 to attrId12
   * in groupAttrs3, and attrId3 to attrId8 in groupAttrs2, so a change here must be made in those
   * arrays too.
   */
  public static final class attr {

    private attr() {
    }

    public static final int attrId1 = 2130968626;

    public static final int attrId2 = 2130969059;

    public static final int attrId3 = 2130969061;

    public static final int attrId4 = 2130969062;

    public static final int attrId5 = 2130969063;

    public static final int attrId6 = 2130969064;

    public static final int attrId7 = 2130969065;

    public static final int attrId8 = 2130969066;

    public static final int attrId9 = 2130969069;

    public static final int attrId10 = 2130969070;

    public static final int attrId11 = 2130969071;

    public static final int attrId12 = 2130969808;
  }

  public static final class color {

    private color() {
    }

    public static final int colorId1 = 2131100381;

    public static final int colorId2 = 2131100382;

    public static final int colorId3 = 2131100771;

    public static final int colorId4 = 2131100773;
  }

  /**
   * dimenId1 to dimenId7 hold consecutive values, and so do dimenId8 to dimenId22.
   */
  public static final class dimen {

    private dimen() {
    }

    public static final int dimenId1 = 2131165283;

    public static final int dimenId2 = 2131165284;

    public static final int dimenId3 = 2131165285;

    public static final int dimenId4 = 2131165286;

    public static final int dimenId5 = 2131165287;

    public static final int dimenId6 = 2131165288;

    public static final int dimenId7 = 2131165289;

    public static final int dimenId8 = 2131165900;

    public static final int dimenId9 = 2131165901;

    public static final int dimenId10 = 2131165902;

    public static final int dimenId11 = 2131165903;

    public static final int dimenId12 = 2131165904;

    public static final int dimenId13 = 2131165905;

    public static final int dimenId14 = 2131165906;

    public static final int dimenId15 = 2131165907;

    public static final int dimenId16 = 2131165908;

    public static final int dimenId17 = 2131165909;

    public static final int dimenId18 = 2131165910;

    public static final int dimenId19 = 2131165911;

    public static final int dimenId20 = 2131165912;

    public static final int dimenId21 = 2131165913;

    public static final int dimenId22 = 2131165914;
  }

  /**
   * Values ascend with the field numbers, with a single gap between drawableId8 and drawableId9.
   */
  public static final class drawable {

    private drawable() {
    }

    public static final int drawableId1 = 2131231229;

    public static final int drawableId2 = 2131231230;

    public static final int drawableId3 = 2131231231;

    public static final int drawableId4 = 2131231232;

    public static final int drawableId5 = 2131231233;

    public static final int drawableId6 = 2131231234;

    public static final int drawableId7 = 2131231235;

    public static final int drawableId8 = 2131231236;

    public static final int drawableId9 = 2131231238;

    public static final int drawableId10 = 2131231239;

    public static final int drawableId11 = 2131231240;

    public static final int drawableId12 = 2131231241;
  }

  /**
   * Declaration order does not follow value order: idUpperA and idUpperB come first but hold the
   * largest values, while idA to idZ ascend alphabetically and numerically together.
   */
  public static final class id {

    private id() {
    }

    public static final int idUpperA = 2131363581;

    public static final int idUpperB = 2131363585;

    public static final int idA = 2131361860;

    public static final int idB = 2131361862;

    public static final int idC = 2131361863;

    public static final int idD = 2131361869;

    public static final int idE = 2131361870;

    public static final int idF = 2131361971;

    public static final int idG = 2131362010;

    public static final int idH = 2131362113;

    public static final int idI = 2131362410;

    public static final int idJ = 2131362605;

    public static final int idK = 2131362610;

    public static final int idL = 2131362643;

    public static final int idM = 2131362678;

    public static final int idN = 2131362707;

    public static final int idO = 2131362708;

    public static final int idP = 2131362919;

    public static final int idQ = 2131362921;

    public static final int idR = 2131362922;

    public static final int idS = 2131362923;

    public static final int idT = 2131363252;

    public static final int idU = 2131363253;

    public static final int idV = 2131363539;

    public static final int idW = 2131363540;

    public static final int idX = 2131363541;

    public static final int idY = 2131363553;

    public static final int idZ = 2131363554;
  }

  public static final class layout {

    private layout() {
    }

    public static final int layoutId1 = 2131427385;
  }

  public static final class raw {

    private raw() {
    }

    public static final int rawId1 = 2131558770;

    public static final int rawId2 = 2131558771;

    public static final int rawId3 = 2131558778;

    public static final int rawId4 = 2131558779;

    public static final int rawId5 = 2131558783;

    public static final int rawId6 = 2131558784;
  }

  public static final class string {

    private string() {
    }

    public static final int stringId1 = 2131952130;

    public static final int stringId2 = 2131952131;

    public static final int stringId3 = 2131952133;

    public static final int stringId4 = 2131952136;

    public static final int stringId5 = 2131952138;

    public static final int stringId6 = 2131952496;

    public static final int stringId7 = 2131952497;
  }

  public static final class style {

    private style() {
    }

    public static final int styleId1 = 2131887121;
  }

  /**
   * Each array here lists its ids in ascending numeric order. Each run of position constants below
   * starts at 0 and ends at the last position of one array.
   */
  public static final class styleable {

  private styleable() {
  }

  /**
   * indexA to indexL run from 0 to 11, the twelve positions of groupAttrs4; indexA is declared
   * last.
   */
  public static final int indexB = 1;

  public static final int indexC = 2;

  public static final int indexD = 3;

  public static final int indexE = 4;

  public static final int indexF = 5;

  public static final int indexG = 6;

  public static final int indexH = 7;

  public static final int indexI = 8;

  public static final int indexJ = 9;

  public static final int indexK = 10;

  public static final int indexL = 11;

  public static final int indexA = 0;

  /**
   * valueB to valueF run from 0 to 4, the five positions of themeAttrs.
   */
  public static final int valueB = 0;

  public static final int valueC = 1;

  public static final int valueD = 2;

  public static final int valueE = 3;

  public static final int valueF = 4;

  /**
   * The fourth entry is the same value as attr.attrId1.
   */
  public static final int[] themeAttrs = {16843173, 16843551, 16844359, 2130968626, 2130969173};

  /**
   * Holds the values of attr.attrId3 to attrId8 in order, followed by one value that has no attr
   * constant.
   */
  public static final int[] groupAttrs2 = {2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067};

  /**
   * After five leading values it lists attr.attrId2 and then attrId9 to attrId12.
   */
  public static final int[] groupAttrs3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969059, 2130969069, 2130969070, 2130969071, 2130969808};

  /**
   * Twelve ascending values, none of which appear among the attr constants.
   */
  public static final int[] groupAttrs4 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

  public static final int[] groupAttrs5 = {16843173, 16844052};

  /**
   * valueH to valueN run from 0 to 6, the seven positions of groupAttrs2.
   */
  public static final int valueH = 0;

  public static final int valueI = 1;

  public static final int valueJ = 2;

  public static final int valueK = 3;

  public static final int valueL = 4;

  public static final int valueM = 5;

  public static final int valueN = 6;

  /**
   * indexN and indexO are 0 and 1, the two positions of groupAttrs5.
   */
  public static final int indexN = 0;

  public static final int indexO = 1;

  /**
   * valueP to valueY run from 0 to 9, the ten positions of groupAttrs3.
   */
  public static final int valueP = 0;

  public static final int valueQ = 1;

  public static final int valueR = 2;

  public static final int valueS = 3;

  public static final int valueT = 4;

  public static final int valueU = 5;

  public static final int valueV = 6;

  public static final int valueW = 7;

  public static final int valueX = 8;

  public static final int valueY = 9;
  }
}

/*
 * Groups int resource identifiers into nested holder classes by kind: attribute, colour, drawable,
 * view id, string and styleable. None of these classes can be instantiated. Every field is static
 * final, so for the int constants Java inlines the values into code that reads them, and such
 * callers must be recompiled if a value changes. The styleable arrays repeat values from AttrRes,
 * and their index constants point into those arrays.
 */
package app.res2;

public final class AppResources {
  private AppResources() {
  }

  /**
   * Six attribute ids, each of which also appears in exactly one of the two StyleableRes arrays.
   */
  public static final class AttrRes {
    public static final int attrFirst = 2130968713;

    public static final int attrSecond = 2130968781;

    public static final int attrThird = 2130968846;

    public static final int attrFourth = 2130969116;

    public static final int attrFifth = 2130969117;

    public static final int attrSixth = 2130969522;

    private AttrRes() {
    }
  }

  /**
   * Eleven colour ids that rise by exactly one from colorFirst to colorEleventh.
   */
  public static final class ColorRes {
    public static final int colorFirst = 2131099765;

    public static final int colorSecond = 2131099766;

    public static final int colorThird = 2131099767;

    public static final int colorFourth = 2131099768;

    public static final int colorFifth = 2131099769;

    public static final int colorSixth = 2131099770;

    public static final int colorSeventh = 2131099771;

    public static final int colorEighth = 2131099772;

    public static final int colorNinth = 2131099773;

    public static final int colorTenth = 2131099774;

    public static final int colorEleventh = 2131099775;

    private ColorRes() {
    }
  }

  /**
   * Drawable ids rise by one from drawableFirst to drawableNineteenth, then jump from 2131230892
   * to 2131230915 at drawableTwentieth. No id can be derived by offset across that gap.
   */
  public static final class DrawableRes {
    public static final int drawableFirst = 2131230874;

    public static final int drawableSecond = 2131230875;

    public static final int drawableThird = 2131230876;

    public static final int drawableFourth = 2131230877;

    public static final int drawableFifth = 2131230878;

    public static final int drawableSixth = 2131230879;

    public static final int drawableSeventh = 2131230880;

    public static final int drawableEighth = 2131230881;

    public static final int drawableNinth = 2131230882;

    public static final int drawableTenth = 2131230883;

    public static final int drawableEleventh = 2131230884;

    public static final int drawableTwelfth = 2131230885;

    public static final int drawableThirteenth = 2131230886;

    public static final int drawableFourteenth = 2131230887;

    public static final int drawableFifteenth = 2131230888;

    public static final int drawableSixteenth = 2131230889;

    public static final int drawableSeventeenth = 2131230890;

    public static final int drawableEighteenth = 2131230891;

    public static final int drawableNineteenth = 2131230892;

    public static final int drawableTwentieth = 2131230915;

    public static final int drawableTwentyFirst = 2131230916;

    private DrawableRes() {
    }
  }

  /**
   * View ids are far from contiguous, so each has to be read from its own constant.
   */
  public static final class IdRes {
    public static final int idFirst = 2131361939;

    public static final int idSecond = 2131361940;

    public static final int idThird = 2131361979;

    public static final int idFourth = 2131362211;

    public static final int idFifth = 2131362611;

    public static final int idSixth = 2131362706;

    public static final int idSeventh = 2131362918;

    public static final int idEighth = 2131363392;

    public static final int idNinth = 2131363738;

    private IdRes() {
    }
  }

  /**
   * String ids rise by one, except that the step from stringEighth to stringNinth skips a value
   * (2131886396 to 2131886398).
   */
  public static final class StringRes {
    public static final int stringFirst = 2131886389;

    public static final int stringSecond = 2131886390;

    public static final int stringThird = 2131886391;

    public static final int stringFourth = 2131886392;

    public static final int stringFifth = 2131886393;

    public static final int stringSixth = 2131886394;

    public static final int stringSeventh = 2131886395;

    public static final int stringEighth = 2131886396;

    public static final int stringNinth = 2131886398;

    public static final int stringTenth = 2131886399;

    public static final int stringEleventh = 2131886400;

    public static final int stringTwelfth = 2131886401;

    public static final int stringThirteenth = 2131886402;

    public static final int stringFourteenth = 2131886403;

    public static final int stringFifteenth = 2131886404;

    public static final int stringSixteenth = 2131886405;

    public static final int stringSeventeenth = 2131886406;

    private StringRes() {
    }
  }

  public static final class StyleableRes {
    /**
     * Holds attrSecond, attrFourth and attrFifth in ascending order; indexFirstOffset,
     * indexSecondOffset and indexThirdOffset select them in that same order.
     */
    public static final int[] attrGroupFirst = new int[] {
      2130968781,
      2130969116,
      2130969117
    };

    public static final int indexFirstOffset = 0;

    public static final int indexSecondOffset = 1;

    public static final int indexThirdOffset = 2;

    /**
     * Holds attrFirst, attrThird and attrSixth in ascending order; indexZero, indexOne and
     * indexTwo are positions in this array, so reordering it means changing those constants too.
     */
    public static final int[] attrGroupSecond = new int[] {
      2130968713,
      2130968846,
      2130969522
    };

    public static final int indexZero = 0;

    public static final int indexOne = 1;

    public static final int indexTwo = 2;

    private StyleableRes() {
    }
  }
}

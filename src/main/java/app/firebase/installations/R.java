package app.firebase.installations;

public final class R {

  private R() {}

  public static final class attr {
    public static final int a = 2130968626;
    public static final int b = 2130968882;
    public static final int c = 2130969059;
    public static final int d = 2130969061;
    public static final int e = 2130969062;
    public static final int f = 2130969063;
    public static final int g = 2130969064;
    public static final int h = 2130969065;
    public static final int i = 2130969066;
    public static final int j = 2130969069;
    public static final int k = 2130969070;
    public static final int l = 2130969071;
    public static final int m = 2130969172;
    public static final int n = 2130969187;
    public static final int o = 2130969188;
    public static final int p = 2130969189;
    public static final int q = 2130969238;
    public static final int r = 2130969248;
    public static final int s = 2130969249;
    public static final int t = 2130969616;
    public static final int u = 2130969808;

    private attr() {}
  }

  public static final class bool {
    public static final int a = 2131100381;
    public static final int b = 2131100382;
    public static final int c = 2131100771;
    public static final int d = 2131100773;

    private bool() {}
  }

  public static final class color {
    public static final int a = 2131165283;
    public static final int b = 2131165284;
    public static final int c = 2131165285;
    public static final int d = 2131165286;
    public static final int e = 2131165287;
    public static final int f = 2131165288;
    public static final int g = 2131165289;
    public static final int h = 2131165900;
    public static final int i = 2131165901;
    public static final int j = 2131165902;
    public static final int k = 2131165903;
    public static final int l = 2131165904;
    public static final int m = 2131165905;
    public static final int n = 2131165906;
    public static final int o = 2131165907;
    public static final int p = 2131165908;
    public static final int q = 2131165909;
    public static final int r = 2131165910;
    public static final int s = 2131165911;
    public static final int t = 2131165912;
    public static final int u = 2131165913;
    public static final int v = 2131165914;

    private color() {}
  }

  public static final class drawable {
    public static final int a = 2131231229;
    public static final int b = 2131231230;
    public static final int c = 2131231231;
    public static final int d = 2131231232;
    public static final int e = 2131231233;
    public static final int f = 2131231234;
    public static final int g = 2131231235;
    public static final int h = 2131231236;
    public static final int i = 2131231238;
    public static final int j = 2131231239;
    public static final int k = 2131231240;
    public static final int l = 2131231241;

    private drawable() {}
  }

  public static final class id {
    public static final int A = 2131361838;
    public static final int B = 2131361839;
    public static final int C = 2131361840;
    public static final int D = 2131361841;
    public static final int E = 2131361842;
    public static final int F = 2131361843;
    public static final int G = 2131361844;
    public static final int H = 2131361860;
    public static final int I = 2131361862;
    public static final int J = 2131361863;
    public static final int K = 2131361869;
    public static final int L = 2131361870;
    public static final int M = 2131361971;
    public static final int N = 2131362010;
    public static final int O = 2131362013;
    public static final int P = 2131362113;
    public static final int Q = 2131362249;
    public static final int R = 2131362318;
    public static final int S = 2131362410;
    public static final int T = 2131362605;
    public static final int U = 2131362610;
    public static final int V = 2131362643;
    public static final int W = 2131362678;
    public static final int X = 2131362702;
    public static final int Y = 2131362707;
    public static final int Z = 2131362708;
    public static final int a = 2131361812;
    public static final int a0 = 2131362918;
    public static final int b = 2131361813;
    public static final int b0 = 2131362919;
    public static final int c = 2131361814;
    public static final int c0 = 2131362921;
    public static final int d = 2131361815;
    public static final int d0 = 2131362922;
    public static final int e = 2131361816;
    public static final int e0 = 2131362923;
    public static final int f = 2131361817;
    public static final int f0 = 2131363249;
    public static final int g = 2131361818;
    public static final int g0 = 2131363252;
    public static final int h = 2131361819;
    public static final int h0 = 2131363253;
    public static final int i = 2131361820;
    public static final int i0 = 2131363393;
    public static final int j = 2131361821;
    public static final int j0 = 2131363530;
    public static final int k = 2131361822;
    public static final int k0 = 2131363531;
    public static final int l = 2131361823;
    public static final int l0 = 2131363532;
    public static final int m = 2131361824;
    public static final int m0 = 2131363533;
    public static final int n = 2131361825;
    public static final int n0 = 2131363537;
    public static final int o = 2131361826;
    public static final int o0 = 2131363539;
    public static final int p = 2131361827;
    public static final int p0 = 2131363540;
    public static final int q = 2131361828;
    public static final int q0 = 2131363541;
    public static final int r = 2131361829;
    public static final int r0 = 2131363553;
    public static final int s = 2131361830;
    public static final int s0 = 2131363554;
    public static final int t = 2131361831;
    public static final int t0 = 2131363581;
    public static final int u = 2131361832;
    public static final int u0 = 2131363585;
    public static final int v = 2131361833;
    public static final int v0 = 2131363612;
    public static final int w = 2131361834;
    public static final int x = 2131361835;
    public static final int y = 2131361836;
    public static final int z = 2131361837;

    private id() {}
  }

  public static final class layout {
    public static final int a = 2131427338;
    public static final int b = 2131427385;

    private layout() {}
  }

  public static final class mipmap {
    public static final int a = 2131558453;
    public static final int b = 2131558770;
    public static final int c = 2131558771;
    public static final int d = 2131558778;
    public static final int e = 2131558779;
    public static final int f = 2131558783;
    public static final int g = 2131558784;

    private mipmap() {}
  }

  public static final class string {
    public static final int a = 2131886397;
    public static final int b = 2131887121;

    private string() {}
  }

  public static final class style {
    public static final int a = 2131952130;
    public static final int b = 2131952131;
    public static final int c = 2131952133;
    public static final int d = 2131952136;
    public static final int e = 2131952138;
    public static final int f = 2131952496;
    public static final int g = 2131952497;
    public static final int h = 2131952770;

    private style() {}
  }

  public static final class styleable {
    public static final int[] a = {16843173, 16843551, 16844359, 2130968626, 2130969173};
    public static final int b = 0;
    public static final int c = 1;
    public static final int d = 2;
    public static final int e = 3;
    public static final int f = 4;
    public static final int[] g = {2130969172, 2130969616};
    public static final int h = 0;
    public static final int i = 1;
    public static final int[] j =
        {
          16842931, 2130969187, 2130969188, 2130969189, 2130969238, 2130969248, 2130969249
        };
    public static final int k = 0;
    public static final int l = 1;
    public static final int m = 2;
    public static final int n = 3;
    public static final int o = 4;
    public static final int p = 5;
    public static final int q = 6;
    public static final int[] r =
        {
          2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067
        };
    public static final int s = 0;
    public static final int t = 1;
    public static final int u = 2;
    public static final int v = 3;
    public static final int w = 4;
    public static final int x = 5;
    public static final int y = 6;
    public static final int[] z =
        {
          16844082,
          16844083,
          16844095,
          16844143,
          16844144,
          2130969059,
          2130969069,
          2130969070,
          2130969071,
          2130969808
        };
    public static final int A = 0;
    public static final int B = 1;
    public static final int C = 2;
    public static final int D = 3;
    public static final int E = 4;
    public static final int F = 5;
    public static final int G = 6;
    public static final int H = 7;
    public static final int I = 8;
    public static final int J = 9;
    public static final int[] K =
        {
          16843165,
          16843166,
          16843169,
          16843170,
          16843171,
          16843172,
          16843265,
          16843275,
          16844048,
          16844049,
          16844050,
          16844051
        };
    public static final int L = 0;
    public static final int M = 1;
    public static final int N = 2;
    public static final int O = 3;
    public static final int P = 4;
    public static final int Q = 5;
    public static final int R = 6;
    public static final int S = 7;
    public static final int T = 8;
    public static final int U = 9;
    public static final int V = 10;
    public static final int W = 11;
    public static final int[] X = {16843173, 16844052};
    public static final int Y = 0;
    public static final int Z = 1;

    private styleable() {}
  }
}

package c.o.m.t.t.a.c.h.a.g.h.s.h.o;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}

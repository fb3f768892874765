package mn.uscc.umoney;

/**
 * Ids of the bindable variables: 0 stands for all of them, then "dialog" and "fragment".
 */
public class BR {
  public static final int _all = 0;

  public static final int dialog = 1;

  public static final int fragment = 2;
}

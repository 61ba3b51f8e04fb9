package landaZo.common;

public final class R {

  private R() {
  }

  public static final class layout {
    public static int landazo_common_layout_fragment_container = 2131558618;

    private layout() {

    }
  }

  public static final class id {
    public static int fragmentContainer = 2131362290;

    private id() {

    }
  }

  public static final class string {
    public static int landazo_common_best = 2131952175;
    public static int landazo_common_newest = 2131952176;
    public static int landazo_common_oldest = 2131952177;

    private string() {

    }
  }
}

package com.torberio;

public final class R {
  public static final class color {
    /** 单机和网游界面的背景颜色 */
    public static final int xm_color_pay_backgraund=0x7f080000;
    /** 单机和网游界面 计费点名字颜色 */
    public static final int xm_color_pay_text=0x7f080001;
    /** 单机和网游界面 价格颜色*/
    public static final int xm_color_pay_rmb=0x7f080002;
    public static final int xm_color_pay_support=0x7f080003;
  }
  public static final class dimen {
    public static final int padding_large=0x7f090002;
    public static final int padding_medium=0x7f090001;
    public static final int padding_small=0x7f090000;
  }
  public static final class drawable {
    public static final int actionbar_compat_background=0x7f020004;
    public static final int ic_launcher=0x7f020002;
    public static final int detail_function_buy_normal=0x7f020031;
    public static final int paylist_content_bg=0x7f020032;
  }
  public static final class id {
    public static final int list_xm_pay=0x7f0b00fa;
    /** 单机和网游界面 计费点购买按钮 */
    public static final int tv_pay_item_buy=0x7f0b00fc;
    /** 单机和网游界面 计费点名字 */
    public static final int tv_pay_item_name=0x7f0b00fb;
    public static final int xm_button_float_id=0x7f0b00fd;
    /** 单机和网游界面 计费点购买按钮 */
    public static final int xm_id_buy=0x7f0b00f9;
    /** 单机和网游界面 计费点名字 */
    public static final int xm_id_goodsname=0x7f0b00f8;
  }
  public static final class layout {
    /** 单机和网游的界面 */
    public static final int pay_list_layout=0x7f030032;
    /** 单机和网游的界面 计费点布局格式 */
    public static final int paylist_item_layout=0x7f030033;
    public static final int xm_float_button=0x7f030034;
  }
  public static final class string {
    public static final int app_name=0x7f060000;
    public static final int title_activity_main=0x7f060005;
  }
  public static final class style {
    public static final int AppTheme=0x7f070000;
    public static final int AudioFileInfoOverlayText=0x7f070006;
    public static final int DialogStyle=0x7f070004;
    public static final int LoginAudioFileInfoOverlayButtonText=0x7f070008;
    public static final int MyDialogStyle=0x7f070005;
    public static final int NoticeAudioFileInfoOverlayText=0x7f070007;
    public static final int XMDialogActivity=0x7f070001;
    public static final int XMNewDialog=0x7f070009;
    /** 单机和网游界面的字体 */
    public static final int XMPayFont=0x7f070002;
    /** 单机和网游界面的字体 */
    public static final int XMPayFontBigger=0x7f070003;
  }
}

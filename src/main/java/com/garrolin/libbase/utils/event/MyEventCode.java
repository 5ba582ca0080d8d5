/*
 * Collects int codes, one for each kind of event in the app, such as shelf, library, login,
 * listening, collection and payment updates. Each code is a public static final field, and none of
 * them carries any logic. No two constants share a value, but the values are not declared in
 * numeric order: MINE_MSG_NUM 36 comes before RECHARGE_REFRESH 35, and HOMEPAGE_COLLECTION_REFRESH
 * 112 sits among the 50s. In hex every value's low digit is 0 to 9, so the values fall in runs of
 * up to ten (0x01–0x09, 0x10–0x19, up to 0x80–0x86).
 */
package com.garrolin.libbase.utils.event;

/**
 * All fields are compile-time constants, so their values are copied into the classes that use
 * them. A changed number takes effect there only after those classes are rebuilt, and a new code
 * must be checked against every existing value, since a repeat would make two events
 * indistinguishable.
 */
public class MyEventCode {
    /**
     * 返回结束页
     */
    public static final int BACK_FROM_END = 1;
    /**
     * 加入书架
     */
    public static final int ADD_SHELF_IN_DETAIL = 2;
    /**
     * 从详情阅读去书架
     */
    public static final int FROM_READ_TO_SHELF = 3;
    /**
     * Takes value 4 and sits between FROM_READ_TO_SHELF 3 and LIBRARY_GO 6; LIBRARY_WHITE on the
     * next line takes 5, completing the first run.
     */
    public static final int LIBRARY_TRANSPARENT = 4;
    public static final int LIBRARY_WHITE = 5;
    /**
     * 去图书馆
     */
    public static final int LIBRARY_GO = 6;
    /**
     * 分类空间排序
     */
    public static final int TAG_BLOG_SORT = 7;
    /**
     * 发布瞬间附加一本书
     */
    public static final int ATTACH_BOOK = 8;
    /**
     * 发布瞬间附加一个标签
     */
    public static final int ATTACH_TAG = 9;

    /**
     * 图书馆定位结束
     */
    public static final int PUBLISH_END_LOCATE = 16;

    /**
     * 切换图书馆
     */
    public static final int LIBRARY_CHANGE = 17;
    /**
     * 图书馆刷新
     */
    public static final int LIBRARY_REFRESH = 18;
    /**
     * 去壳页
     */
    public static final int SHELL_GO = 19;
    /**
     * 首页刷新
     */
    public static final int HOMEPAGE_REFRESH = 20;
    /**
     * 标签瞬间刷新
     */
    public static final int TAG_BLOG_REFRESH = 21;
    /**
     * 标签完本推荐刷新
     */
    public static final int TAG_BOOK_REFRESH = 22;
    /**
     * 同步瞬间
     */
    public static final int BLOG_SYNC = 23;
    /**
     * 删除瞬间
     */
    public static final int BLOG_DELETE = 24;
    /**
     * 社区刷新
     */
    public static final int COMMUNITY_REFRESH = 25;

    /**
     * 显示我的消息数
     */
    public static final int MINE_MSG_NUM = 36;
    /**
     * 充值之后需要刷新
     */
    public static final int RECHARGE_REFRESH = 35;

    /**
     * 首页瞬间页
     */
    public static final int HOMEPAGE_BLOG_REFRESH = 34;

    /**
     * 首页壳页
     */
    public static final int HOMEPAGE_SHELL_REFRESH = 33;
    /**
     * 首页作品页
     */
    public static final int HOMEPAGE_WORK_REFRESH = 32;

    /**
     * 分享成功
     */
    public static final int SHARE_SUCC = 48;

    /**
     * 登录类型改变
     */
    public static final int LOGIN_CHANGE = 41;
    /**
     * 退出登录,清除登录之前的状态
     */
    public static final int LOGIN_CLEAR = 49;
    /**
     * 奖励加入书架
     */
    public static final int REWARD_ADD_SHELF = 39;
    /**
     * 登录微信
     */
    public static final int LOGIN_WECHAT = 37;
    /**
     * 登录QQ
     */
    public static final int LOGIN_QQ = 38;
    /**
     * 同步阅读记录
     */
    public static final int SYNC_RECORD = 40;


    /**
     * 首页集合页刷新
     */
    public static final int HOMEPAGE_COLLECTION_REFRESH = 112;


    /**
     * 刷新首页
     */
    public static final int REFRESH_HOME = 51;
    /**
     * 刷新在读
     */
    public static final int REFRESH_HOME_LIBRARY = 52;
    /**
     * Value 67 falls in the 64–73 run, between COMMUNITY_GO 66 and REFRESH_WIFE 68.
     */
    public static final int REFRESH_BUG = 67;
    /**
     * 签到后刷新福利
     */
    public static final int REFRESH_WIFE = 68;
    /**
     * SHOW_FRESH 69 and HIDE_FRESH 70 are adjacent values declared as a pair.
     */
    public static final int SHOW_FRESH = 69;
    public static final int HIDE_FRESH = 70;
    /**
     * Value 53 belongs numerically with REFRESH_HOME 51 and REFRESH_HOME_LIBRARY 52, although it
     * is declared here among the 60s.
     */
    public static final int REFRESH_HOME_COMMUNITY = 53;
    /**
     * 打开小说聊天
     */
    public static final int BAG_CHAT = 57;


    /**
     * Value 50 fills the gap between LOGIN_CLEAR 49 and REFRESH_HOME 51.
     */
    public static final int SHOW_CAPTION = 50;
    /**
     * 刷新抽奖
     */
    public static final int REFRESH_LUCKY = 56;
    /**
     * Value 55 is adjacent to WS_FLOATING 54, declared just below it.
     */
    public static final int WS_CHAT = 55;
    /**
     * 打开悬浮窗
     */
    public static final int WS_FLOATING = 54;
    /**
     * 打开次元袋H5页
     */
    public static final int BAG_H5 = 64;
    /**
     * 打开社区页
     */
    public static final int COMMUNITY_GO = 66;
    /**
     * 打开我的页
     */
    public static final int MINE_GO = 65;
    /**
     * 刷新阅读设置
     */
    public static final int REFRESH_READ_SETTING = 71;
    /**
     * 夜间模式切换
     */
    public static final int NIGHT_MODE_EVENT = 72;
    /**
     * 刷新充值
     */
    public static final int REFRESH_CHARGE = 73;
    /**
     * 刷新章节
     */
    public static final int REFRESH_CHAPTERS = 80;
    /**
     * 看广告
     */
    public static final int VIEW_AD = 81;
    /**
     * 看广告，签到，输入邀请码时，需要刷新每日阅读时间长和自身的金币显示
     */
    public static final int VIEW_AD_SIGN = 82;
    /**
     * 充值会员时，需要的修改当前是否是会员的状态
     */
    public static final int MEMBER_CHARGE = 83;
    /**
     * 会员状态改变
     */
    public static final int MEMBER_CHANGE = 84;
    /**
     * 设置当前播放内容信息
     */
    public static final int SPEAK_CONTENT = 85;
    /**
     * 当前播放段落
     */
    public static final int SPEAK_INDEX = 86;
    /**
     * 章节播放完成
     */
    public static final int SPEAK_COMPLETE = 87;
    /**
     * 播放错误
     */
    public static final int SPEAK_COMPLETE_ERROR = 88;
    /**
     * 专辑播放完成
     */
    public static final int SPEAK_COMPLETE_LOCK = 101;
    /**
     * 播放进度
     */
    public static final int SPEAK_PROGRESS = 89;
    /**
     * 初始化错误
     */
    public static final int SPEAK_RES = 100;
    /**
     * 设置播放速度
     */
    public static final int SPEAK_SPEED = 99;

    /**
     * 设置听书播放
     */
    public static final int SPEAK_BEGIN = 98;

    /**
     * 设置听书暂停
     */
    public static final int SPEAK_PAUSE = 96;
    /**
     * 设置听书继续
     */
    public static final int SPEAK_RESUME = 97;
    /**
     * 听书关闭
     */
    public static final int SPEAK_STOP = 129;

    /**
     * 隐私协议，同意
     */
    public static final int PRIVACY_YES = 121;
    /**
     * 隐私协议，拒绝
     */
    public static final int PRIVACY_NO = 128;
    /**
     * 同步服务端类别，主要是在读列表
     */
    public static final int SYNC_TYPE_SORT = 103;
    /**
     * 刷新添加集合
     */
    public static final int ATTACH_BOOK_COLLECTION = 102;
    /**
     * 刷新删除集合
     */
    public static final int DELETE_COLLECTION = 104;
    /**
     * 刷新更新集合
     */
    public static final int UPDATE_COLLECTION = 105;
    /**
     * 刷新打开更多集合
     */
    public static final int REFRESH_COLLECTION_CHILD = 118;
    /**
     * 刷新用户信息
     */
    public static final int REFRESH_USER_INFO = 120;
    /**
     * 刷新列表
     */
    public static final int REFRESH_SHELF_CHILD = 116;
    /**
     * 刷新结束
     */
    public static final int REFRESH_SHELF_CHILD_DONE = 117;
    /**
     * 刷新集合打开
     */
    public static final int REFRESH_SHELL_COLLECTION = 119;
    /**
     * 阅读器间隔请求广告
     */
    public static final int AD_INTERVAL = 115;
    /**
     * 刷新列表顺序
     */
    public static final int SHELL_SORT = 113;
    /**
     * 切换列表模式
     */
    public static final int SHELL_VERTICAL = 114;
    /**
     * Value 130 continues the SPEAK numbering after SPEAK_STOP 129.
     */
    public static final int SPEAK_EMOTION = 130;
    /**
     * 听书开始播放
     */
    public static final int SPEAK_START = 131;
    /**
     * Value 132 ends the SPEAK run; VIP_CHARGE 133 and VIP_REFRESH 134 follow it, and 134 is the
     * highest code.
     */
    public static final int SPEAK_LOSS = 132;
    /**
     * 支付会员成功后刷新状态
     */
    public static final int VIP_CHARGE = 133;
    /**
     * 支付VIP成功后，刷新状态
     */
    public static final int VIP_REFRESH = 134;
}

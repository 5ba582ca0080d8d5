package com.garrolin.libservice.server.request;

/**
 * Creates a coin recharge order (order/recharge): where it starts (viewType), the recharge tier
 * (gearId), the pay channel ("3001" WeChat, "4001" Alipay), the book and chapter being read, if any.
 */
public class CreateOrderRequest {
    private String viewType;
    private String gearId;
    private String payChannel;
    private String bookId;
    private String chapterId;

    public CreateOrderRequest(String viewType, String gearId, String payChannel, String bookId) {
        this.viewType = viewType;
        this.gearId = gearId;
        this.payChannel = payChannel;
        this.bookId = bookId;
    }

    public CreateOrderRequest(String viewType, String gearId, String payChannel, String bookId, String chapterId) {
        this.viewType = viewType;
        this.gearId = gearId;
        this.payChannel = payChannel;
        this.bookId = bookId;
        this.chapterId = chapterId;
    }
}

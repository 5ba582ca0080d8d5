/*
 * Copies the string extras from, bookId, chapterId and viewType out of the launching intent into
 * the matching UserChargeActivity fields, so it must run before the activity reads them.
 */
package com.garrolin.appuser.userinterfaces.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserChargeActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		UserChargeActivity substitute = (UserChargeActivity) target;
		// With no extras at all, or no such key, the field keeps its current value, because that
		// value is passed as the getString default.
		substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
		substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
		substitute.chapterId = substitute.getIntent().getExtras() == null ? substitute.chapterId : substitute.getIntent().getExtras().getString("chapterId", substitute.chapterId);
		substitute.viewType = substitute.getIntent().getExtras() == null ? substitute.viewType : substitute.getIntent().getExtras().getString("viewType", substitute.viewType);
	}
}

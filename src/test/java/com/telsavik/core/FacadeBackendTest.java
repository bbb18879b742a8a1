/*
 * Calls RequestFacadeImpl directly, with no screen involved, to check that requests reach the
 * backend server and that answers come back as the entities the listeners are given. Result
 * records whichever of onSuccess or onFailure fires, and await pumps the main looper until one of
 * them does. The single test chains a code request, then a refused login and an accepted one, then
 * a token save. It finishes with a profile read that depends on that token and a list read.
 */
package com.telsavik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.GoodTeacherDataEntity;
import com.telsavik.entity.LoginDataEntity;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.entity.StudentInfoDataEntity;
import com.telsavik.facade.RequestFacadeImpl;
import com.telsavik.server.BackendServer;
import com.telsavik.util.PreferenceUtils;

import com.telsavik.TestSupport;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A screen's facade call goes to the backend replacement, signed and with the stored token, and
 * comes back as the entity its listener reads.
 */
@RunWith(RobolectricTestRunner.class)
public class FacadeBackendTest {

	/**
	 * Started once for the whole class; resets reach the same shared server through TestSupport.
	 */
	private static BackendServer server;

	@BeforeClass
	public static void startServer() {
		// Before any request class is loaded: their URLs are fixed from telsavik.host then.
		server = BackendServer.startShared();
	}

	@Before
	public void resetServer() {
		TestSupport.server().reset();
	}

	/** Records what the listener is handed. */
	static class Result<T> implements HttpListener<T> {
		T entity;
		ErrorObject error;

		@Override
		public void onStart() {
		}

		@Override
		public void onSuccess(T t) {
			entity = t;
		}

		@Override
		public void onFailure(ErrorObject e) {
			error = e;
		}

		/**
		 * Polls for up to 10 s and idles the main looper each round so callbacks posted to it can
		 * run; a failure or a timeout fails the assert, quoting the error text when there is one.
		 */
		T await() {
			long end = System.currentTimeMillis() + 10000;
			while (entity == null && error == null && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.yield();
			}
			assertNotNull("listener got " + (error == null ? "nothing" : error.getError()), entity);
			return entity;
		}
	}

	@Test
	public void loginTokenIsSavedAndSentAndListsAndFailuresReachTheListener() {
		BaseApplication app = BaseApplication.getInstance();
		RequestFacadeImpl facade = new RequestFacadeImpl();
		String phone = "13912345678";

		Result<RequestWrapEntity> sent = new Result<RequestWrapEntity>();
		facade.getSMSCode(phone, 3, sent);
		// Code 1 marks success throughout these checks.
		assertEquals(1, sent.await().getCode());

		// A wrong code: handled failure, code 2 with the text the screen shows.
		Result<LoginDataEntity> refused = new Result<LoginDataEntity>();
		// The code x cannot match the one issued, and because await requires an entity, the
		// refusal must arrive through onSuccess with code 2 rather than through onFailure.
		facade.login(false, phone, "x", "", "", refused);
		assertEquals(2, refused.await().getCode());
		assertFalse(TextUtils.isEmpty(refused.entity.message));

		Result<LoginDataEntity> login = new Result<LoginDataEntity>();
		facade.login(false, phone, server.codeFor(phone), "", "", login);
		assertEquals(1, login.await().getCode());
		// As the login listener does.
		PreferenceUtils.saveToken(app, login.entity.getToken());
		// BaseApplication.getToken must read back what PreferenceUtils saved, since the next
		// request depends on it.
		assertEquals(server.tokenFor(phone), app.getToken());

		// The stored token tells the server who asks.
		Result<StudentInfoDataEntity> info = new Result<StudentInfoDataEntity>();
		facade.getStudentInfo(info);
		assertEquals(1, info.await().getCode());
		// The phone in the profile proves that the server matched the token to this account.
		assertEquals(phone, info.entity.getData().getPhone());

		Result<GoodTeacherDataEntity> teachers = new Result<GoodTeacherDataEntity>();
		facade.getGoodTeachers(1, "", teachers);
		assertEquals(1, teachers.await().getCode());
		assertTrue(teachers.entity.getData().getLists().size() > 0);
		// The first list entry must carry a teacher name.
		assertNotNull(teachers.entity.getData().getLists().get(0).getTch_name());
	}
}

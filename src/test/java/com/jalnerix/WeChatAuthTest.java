package com.jalnerix;

import static org.assertj.core.api.Assertions.assertThat;

import com.jalnerix.util.json.JsonUtil;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * Job 2: POST /weChatAuth/checkWeChatAuth.controller against the stand-in's WeChat OAuth API.
 */
class WeChatAuthTest extends StandInTestBase {

	private static final String APP_ID = "wx5f3a9c1e7d2b4a60";
	private static final String SECRET = "3dc1588eedf5ad0ce868202a886d32d1";

	private Map<String, Object> check(String code) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.TEXT_PLAIN);
		String body = rest.postForObject("/weChatAuth/checkWeChatAuth.controller?secret=" + SECRET + "&code=" + code,
				new HttpEntity<>(APP_ID, headers), String.class);
		return JsonUtil.json2Map(body);
	}

	/**
	 * Asserts a failure and returns the remark of its first message.
	 */
	private static String failure(Map<String, Object> answer) {
		assertThat(answer.get("flag")).isEqualTo("fail");
		return (String) ((List<Map<String, Object>>) answer.get("msg")).get(0).get("msgRemark");
	}

	@Test
	void aGoodCodeGivesTheUsersProfile() {
		Map<String, Object> answer = check("061Jx0000aBcDe1");
		assertThat(answer.get("flag")).isEqualTo("success");
		Map<String, Object> user = (Map<String, Object>) ((Map<String, Object>) answer.get("dataTable")).get("weChatUserInfo");
		assertThat(user).containsEntry("openid", "oT9Jm5fYqWx3Lr2Kp8Vn4Hs7Zc1A").containsEntry("nickname", "王小明")
				.containsEntry("city", "天津");
	}

	@Test
	void aWrongCodeFailsWithWeChatsError() {
		assertThat(failure(check("0000bad"))).contains("40029").contains("invalid code");
	}

	@Test
	void anEmptyCodeFailsWithoutCallingWeChat() {
		// Counted first, as the log spans the whole run.
		int calls = standInLog("wechat access_token request").size();
		assertThat(failure(check(""))).isEqualTo("微信验证公公众号的code为空,");
		assertThat(standInLog("wechat access_token request")).hasSize(calls);
	}
}

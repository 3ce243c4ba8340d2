package com.jalnerix;

import static org.assertj.core.api.Assertions.assertThat;

import com.jalnerix.util.BenefitThreadPoolUtil;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.HttpHeaders;

/**
 * Job 3: the token and source headers become the GlobalInput that the product engine receives.
 */
@ExtendWith(OutputCaptureExtension.class)
class LoggedInUserTest extends StandInTestBase {

	private static HttpHeaders user(String token) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("token", token);
		headers.set("source", "1");
		return headers;
	}

	/**
	 * The newest logged product request. The log holds every request of the run, so this assumes
	 * at least one has been made.
	 */
	private static String lastProductRequest() {
		List<String> requests = standInLog("product request");
		return requests.get(requests.size() - 1);
	}

	@Test
	void theTokensUserReachesTheProductEngineThenTheBuiltInUser() throws Exception {
		// pool threads that already exist must not carry another request's user to the product engine
		BenefitThreadPoolUtil.BENEFIT_POOL.prestartAllCoreThreads();
		illustrate(proposal("proposal-universal.json", "T-USER-1001"), user("u-token-1001"));
		assertThat(lastProductRequest()).contains("\"organ_id\":\"110100\"").contains("\"channel_no\":\"OA\"")
				.contains("\"opName\":\"张三\"");
		// Empty headers carry no token, so this request should go out as the built-in user.
		illustrate(proposal("proposal-universal.json", "T-USER-NONE"), new HttpHeaders());
		assertThat(lastProductRequest()).contains("\"organ_id\":\"120000\"").contains("\"channel_no\":\"PA\"")
				.contains("\"opName\":\"测试\"");
	}

	@Test
	void anUnknownTokenComputesNothing(CapturedOutput output) throws Exception {
		// Counted first because the log spans the whole run, so the size check below can show that
		// no request was added.
		int productRequests = standInLog("product request").size();
		assertThat(illustrate(proposal("proposal-universal.json", "T-USER-UNKNOWN"), user("no-such-token")))
				.containsEntry("status", 500);
		assertThat(standInLog("product request")).hasSize(productRequests);
		assertThat(output.getOut()).contains("服务获取用户信息为空");
	}
}

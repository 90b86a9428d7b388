/*
 * Turns the raw authorisation map into fields: the three top-level entries are copied as they are,
 * then the result text is split on '&' and each key=value pair is matched against three known
 * keys. A null map or a null result leaves the later fields null, and unknown keys are dropped.
 * resultCode, authCode and alipayOpenId have no getters here and show only through toString.
 */
package jalvaro.cn.payutils;

import java.util.Map;

/**
 * Parses the map Alipay PayTask.payV2 returns for an authorisation: resultStatus, memo and result,
 * where result is "k=v&k=v..." holding result_code, auth_code and alipay_open_id.
 * resultStatus 9000 is success and 6001 cancelled.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets strip the quotes or braces around each value of result
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=' only, so a value holding '=' keeps it, e.g. auth_code=a=b
            // gives a=b; a pair with no '=' is skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = stripBrackets(value);
            }
            // A later pair with the same key overwrites the earlier value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    private static String stripBrackets(String value) {
        // Strips only a matching pair at both ends, and the length check leaves a lone quote
        // alone: "abc" becomes abc and {x} becomes x, but "abc} stays as it is.
        if (value.length() >= 2 && ((value.startsWith("\"") && value.endsWith("\""))
                || (value.startsWith("{") && value.endsWith("}")))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "}; resultCode={" + resultCode + "}; authCode={" + authCode
                + "}; alipayOpenId={" + alipayOpenId + "}; memo={" + memo + "}";
    }
}

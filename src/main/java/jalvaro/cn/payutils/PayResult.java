package jalvaro.cn.payutils;

/**
 * Parses the result string of Alipay PayTask.pay: {@code resultStatus={9000};memo={...};result={...}}.
 * resultStatus 9000 is success, 8000 pending, 6001 cancelled, 5000 a repeated request.
 */
public class PayResult {

    private String resultStatus;
    private String memo;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null || rawResult.isEmpty()) {
            return;
        }
        // Splits only before a known key, so a ';' inside a value stays in that value.
        for (String param : rawResult.split(";(?=(resultStatus|memo|result)=\\{)")) {
            if (param.startsWith("resultStatus=")) {
                resultStatus = valueOf(param, "resultStatus");
            } else if (param.startsWith("memo=")) {
                memo = valueOf(param, "memo");
            } else if (param.startsWith("result=")) {
                result = valueOf(param, "result");
            }
        }
    }

    /** The text between "key={" and the last "}" of the part. */
    private static String valueOf(String param, String key) {
        String prefix = key + "={";
        int end = param.lastIndexOf('}');
        if (!param.startsWith(prefix) || end < prefix.length()) {
            return param.substring(key.length() + 1);
        }
        return param.substring(prefix.length(), end);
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
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

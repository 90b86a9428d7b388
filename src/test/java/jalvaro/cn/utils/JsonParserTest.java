package jalvaro.cn.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jalvaro.cn.date.entity.CouponEntity;

/** JSON arrays and maps parsed into the class the caller names. */
public class JsonParserTest {

    @Test
    public void listAndMapElementsAreOfTheGivenClass() {
        assertEquals("a", JsonParser.getParsedDataToMList2("[{\"name\":\"a\"}]", CouponEntity.CouponBean.class).get(0).getName());
        assertEquals("b", JsonParser.getParsedDataToMap("{\"k\":{\"name\":\"b\"}}", CouponEntity.CouponBean.class).get("k").getName());
    }
}

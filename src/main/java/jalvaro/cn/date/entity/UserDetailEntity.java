package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * The user's detail response (info). It is only fetched and cached; no field of it is read.
 */
public class UserDetailEntity implements Serializable {
}

/*
 * Holds one evaluation option, set once through the constructor and kept in public mutable fields.
 */
package jalvaro.cn.date.entity;

/**
 * 订单评价对象
 */

public class OrderJudgeEntity {

    public String id;
    public String judgeContent;
    /**
     * Independent of isSelected: the constructor accepts isSelected true even when canSelect is
     * false.
     */
    public boolean canSelect;
    public boolean isSelected;

    public OrderJudgeEntity(String id, String judgeContent, boolean canSelect, boolean isSelected) {
        this.id = id;
        this.judgeContent = judgeContent;
        this.canSelect = canSelect;
        this.isSelected = isSelected;
    }
}

/*
 * A mutable chip model. The id is fixed at construction, while the label and the selected flag can
 * change later through their setters.
 */
package jalvaro.cn.date.entity;

/**
 * 取消订单原因: one cancel-reason chip of the cancel dialog (ids 1-4).
 */
public class CancleOrderResonEntity {

    private int id;
    /**
     * No constructor sets judgeContent, so it stays null until setJudgeContent is called.
     */
    private String judgeContent;
    private boolean selected;

    public CancleOrderResonEntity(int id, boolean selected) {
        this.id = id;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getJudgeContent() {
        return judgeContent;
    }

    public void setJudgeContent(String judgeContent) {
        this.judgeContent = judgeContent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Holds one recipe step: number and body are fixed at construction, and selected is the one
 * mutable flag, marking the highlighted step in the list.
 */
package melnovik.gertee.model;

/**
 * One numbered step of a food's recipe text.
 */
public class RecipeModel {
    private int number;
    private boolean selected;
    private String body;

    public RecipeModel(int number, boolean selected, String body) {
        this.number = number;
        this.selected = selected;
        this.body = body;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBody() {
        return body;
    }
}

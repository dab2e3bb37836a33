/*
 * Computes slot coordinates and vertical offsets for the Mineralis page. Inputs sit at the top,
 * centred in rows of nine, followed by a gap for the arrow, a page of output rows, an info strip
 * and a footer. Output rows are capped at nine, so larger drop tables are split into pages by the
 * wrapper.
 */
package com.brimemex.asmineralisall.jei;

/**
 * Fixed-width layout whose vertical space is derived from the table being displayed.
 */
final class MineralisRecipeLayout {

    static final int COLUMNS = 9;
    static final int SLOT_SIZE = 18;
    static final int WIDTH = COLUMNS * SLOT_SIZE;
    static final int INPUT_OUTPUT_GAP = 32;
    static final int INFO_HEIGHT = 13;
    static final int FOOTER_HEIGHT = 13;
    private static final int MAX_OUTPUT_ROWS = 9;

    final int inputCount;
    final int dropCount;
    final int pageSize;
    final int outputY;
    final int infoY;
    final int footerY;
    final int height;

    MineralisRecipeLayout(int inputCount, int dropCount) {
        // Negative counts are rejected, since they would produce negative row counts and heights.
        if (inputCount < 0 || dropCount < 0) {
            throw new IllegalArgumentException("Slot counts cannot be negative");
        }

        this.inputCount = inputCount;
        this.dropCount = dropCount;
        int inputRows = (inputCount + COLUMNS - 1) / COLUMNS;
        // Always at least one output row, even with no drops, and at most nine; e.g. 30 drops give
        // 4 rows and a pageSize of 36.
        int outputRows = Math.max(1, Math.min(MAX_OUTPUT_ROWS, (dropCount + COLUMNS - 1) / COLUMNS));
        this.pageSize = outputRows * COLUMNS;

        // Without inputs, the outputs start at the top and the gap is dropped. Example: 10 inputs
        // give 2 rows and an outputY of 68; with 30 drops, infoY is 140, footerY 153 and height
        // 166.
        this.outputY = inputRows == 0 ? 0 : inputRows * SLOT_SIZE + INPUT_OUTPUT_GAP;
        this.infoY = outputY + outputRows * SLOT_SIZE;
        this.footerY = infoY + INFO_HEIGHT;
        this.height = footerY + FOOTER_HEIGHT;
    }

    int inputX(int index) {
        int rowBase = index / COLUMNS * COLUMNS;
        // Only the last input row can be partial, and it is centred on its own; e.g. with 10
        // inputs, index 9 is alone in row 1 at x = (162 - 18) / 2 = 72.
        int rowSlots = Math.min(COLUMNS, inputCount - rowBase);
        return (WIDTH - rowSlots * SLOT_SIZE) / 2 + (index % COLUMNS) * SLOT_SIZE;
    }

    int inputY(int index) {
        return (index / COLUMNS) * SLOT_SIZE;
    }

    int outputX(int visibleIndex) {
        // Output slots start at the left edge without centring; visibleIndex counts from the start
        // of the current page.
        return (visibleIndex % COLUMNS) * SLOT_SIZE;
    }

    int outputY(int visibleIndex) {
        return outputY + (visibleIndex / COLUMNS) * SLOT_SIZE;
    }
}

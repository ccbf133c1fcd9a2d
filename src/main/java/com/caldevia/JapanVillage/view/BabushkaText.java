/*
 * Builds one styled string from an ordered list of text pieces and shows it in a TextView. Nothing
 * changes on screen until display() rebuilds the whole SpannableStringBuilder, so after reset()
 * the old text stays visible until the next display(). Each Piece is immutable and made through
 * its Builder, which defaults to no colour, no size and normal style.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView made of pieces, each with its own colour, size (px) and style: addPiece() collects them,
 * display() shows them, reset() clears them.
 */
public class BabushkaText extends AppCompatTextView {
    /**
     * Kept in insertion order, and display() joins the pieces in this order.
     */
    private final List<Piece> mPieces = new ArrayList<>();

    public BabushkaText(Context context) {
        super(context);
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabushkaText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPiece(Piece piece) {
        mPieces.add(piece);
    }

    public void reset() {
        mPieces.clear();
    }

    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : mPieces) {
            // Each span covers exactly its own piece's characters. For example, pieces "ab" then
            // "cde" get the ranges [0,2) and [2,5).
            int start = builder.length();
            builder.append(piece.text);
            int end = builder.length();
            // A null colour adds no span, so the view's own text colour shows through; a size of 0
            // or less likewise keeps the view's text size.
            if (piece.textColor != null) {
                builder.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (piece.textSize > 0) {
                builder.setSpan(new AbsoluteSizeSpan(piece.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (piece.style != Typeface.NORMAL) {
                builder.setSpan(new StyleSpan(piece.style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    //一段文字
    public static class Piece {
        private final String text;
        /**
         * Boxed so that null can mean no colour was set, since every int, including 0, is a valid
         * colour.
         */
        private final Integer textColor;
        private final int textSize;
        private final int style;

        private Piece(Builder builder) {
            this.text = builder.text;
            this.textColor = builder.textColor;
            this.textSize = builder.textSize;
            this.style = builder.style;
        }

        public static class Builder {
            private final String text;
            private Integer textColor;
            private int textSize;
            private int style = Typeface.NORMAL;

            public Builder(String text) {
                // Null text becomes empty, so display() never appends null and such a piece adds
                // no characters.
                this.text = text == null ? "" : text;
            }

            public Builder textColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            //字号，单位px
            public Builder textSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            //Typeface.BOLD 等
            public Builder style(int style) {
                this.style = style;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}

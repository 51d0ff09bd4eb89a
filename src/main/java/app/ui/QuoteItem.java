package app.ui;

/**
 * One quote: its text, its favourites key ("quotes_N") and N, its index in QuotesData.quotes.
 */
public final class QuoteItem {
    public String text;
    public String id;
    public int position;

    public QuoteItem(String text, String id) {
        this.text = text;
        this.id = id;
    }

    public QuoteItem(String text, String id, int position) {
        this(text, id);
        this.position = position;
    }
}

/*
 * Supplies ViewPager pages that draw each Card as a sized card view with its name, number and a
 * background chosen by its style. Every page takes its width and height from CardSizeCalculator.
 * The number is shown in grouped form only when it is exactly 16 characters long. The background
 * resource comes from CardBackgroundSelector using the card's style. setCards and addCard change
 * the list and notify. Because getItemPosition returns POSITION_NONE, every notify rebuilds all
 * live pages, so edits to existing cards show up.
 */
package mn.uscc.umoney.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.model.Card;
import mn.uscc.umoney.util.CardBackgroundSelector;
import mn.uscc.umoney.util.CardSizeCalculator;
import mn.uscc.umoney.widgets.CardNumberTextView;

public class CardViewPagerAdapter extends PagerAdapter {
    private List<Card> cards = null;

    private Context context;

    public CardViewPagerAdapter(Context context) {
        this.context = context;

        if (cards == null) {
            this.cards = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_card, container, false);

        View cardView = view.findViewById(R.id.card_view);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        // The size is set on the layout params before the view is added to the container, so it
        // applies at the first layout without a requestLayout call.
        layoutParams.width = CardSizeCalculator.getCardWidth();
        layoutParams.height = CardSizeCalculator.getCardHeight();

        Card card = cards.get(position);

        // The card's name is shown in the view with id txt_card_balance.
        TextView txtCardName = view.findViewById(R.id.txt_card_balance);
        CardNumberTextView txtCardNumber = view.findViewById(R.id.txt_card_number);

        txtCardName.setText(card.getName());

        // A number of exactly 16 characters goes to setCardNumberText; any other length, e.g. 12
        // characters, is shown unchanged through setNormalText. getNumber() must not return null.
        if (card.getNumber().length() == 16) {
            txtCardNumber.setCardNumberText(card.getNumber());
        } else {
            txtCardNumber.setNormalText(card.getNumber());
        }



        ImageView backgroundImage = view.findViewById(R.id.card_background_image);

        // The style is cast to int before the lookup, so a wider value is narrowed first.
        int resId = CardBackgroundSelector.getBackground((int) card.getStyle());

        Picasso.get()
                .load(resId)
                .fit()
                .centerCrop()
                .into(backgroundImage);


        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list setCards stored, so that list must allow add; a fixed-size list
     * such as one from Arrays.asList throws UnsupportedOperationException.
     */
    public void addCard(Card card) {
        this.cards.add(card);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}

/*
 * Shows frequently asked questions, one row per FAQModel. Each getView call inflates a new
 * item_faq row and writes the question and answer into it.
 */
package ba.sia.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ba.sia.R;
import ba.sia.model.FAQModel;

import java.util.List;

public class FAQAdapter extends ArrayAdapter<FAQModel> {

	private static int resource = R.layout.item_faq;

	private LayoutInflater mInflater;

	private TextView tvQuestion;
	private TextView tvAnswer;

	public FAQAdapter(Context context, Activity activity,
			List<FAQModel> objects) {
		super(context, resource, objects);

		mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a new row and rebinds the two fields to it.
		final View view = mInflater.inflate(resource, null);

		initViews(view);

		final FAQModel faqModel = getItem(position);

		// The "Q: " and "A: " prefixes are added here, not taken from the model.
		tvQuestion.setText("Q: " + faqModel.getQuestion());
		tvAnswer.setText("A: " + faqModel.getAnswer());

		return view;
	}

	private void initViews(View view) {
		tvQuestion = (TextView) view.findViewById(R.id.item_faq_tvQuestion);
		tvAnswer = (TextView) view.findViewById(R.id.item_faq_tvAnswer);
	}
}

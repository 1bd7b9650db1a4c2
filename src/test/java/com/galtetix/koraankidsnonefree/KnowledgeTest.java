/*
 * Robolectric tests that walk the quiz by clicking its answer TextViews and reading its fields.
 * Each row of questions_vs_answers_array is read as the question at 0 and four answers at 1 to 4,
 * of which 1 is the right one. The tests check the shown question and answers, the sound each
 * click picks, the next button's visibility and the final certificate.
 */
package com.galtetix.koraankidsnonefree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

	/**
	 * The four answer views; the order of the shown answers need not match the row's order.
	 */
	static final int[] ANSWERS = { R.id.answer1_textview, R.id.answer2_textview, R.id.answer3_textview, R.id.answer4_textview };

	@Before
	public void sounds() {
		// Every source reports 500 ms with no preparation delay, so sounds made during a click can
		// start at once.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	static TestYourKnowledge openQuiz() {
		FPageActivity menu = Robolectric.buildActivity(FPageActivity.class).setup().get();
		menu.findViewById(R.id.test_your_knowledge_button).performClick();
		return Robolectric.buildActivity(TestYourKnowledge.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	@Test
	public void rightAnswersToEveryQuestionOpenTheCertificate() {
		TestYourKnowledge quiz = openQuiz();
		View next = quiz.findViewById(R.id.go_to_next_question_button);
		for (String[] q : quiz.questions_vs_answers_array) {
			// The screen shows the stored question with a question mark appended.
			assertEquals(q[0] + "؟", ((TextView) quiz.findViewById(R.id.question_textview)).getText().toString());
			String[] shown = new String[4];
			TextView right = null;
			for (int i = 0; i < 4; i++) {
				TextView answer = quiz.findViewById(ANSWERS[i]);
				shown[i] = answer.getText().toString();
				if (shown[i].equals(q[1])) {
					right = answer;
				}
			}
			// Sorting both sides compares the answers as a set, so the screen may order them any
			// way.
			String[] offered = Arrays.copyOfRange(q, 1, 5);
			Arrays.sort(shown);
			Arrays.sort(offered);
			assertEquals(Arrays.asList(offered), Arrays.asList(shown));
			// The next button stays hidden until the right answer is chosen.
			assertEquals(View.GONE, next.getVisibility());
			right.performClick();
			assertEquals(View.VISIBLE, next.getVisibility());
			assertEquals(R.raw.bravo1, shadowOf(quiz.mediaPlayer).getSourceResId());
			assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(quiz.mediaPlayer).getState());
			next.performClick();
		}
		// After the last question, next must have started the certificate rather than another
		// question.
		Intent started = shadowOf(quiz).getNextStartedActivity();
		assertEquals(TestYourKnowledgeCertificate.class.getName(), started.getComponent().getClassName());
		TestYourKnowledgeCertificate certificate = Robolectric.buildActivity(TestYourKnowledgeCertificate.class, started).setup().get();
		assertEquals(certificate.getString(R.string.certificate_text),
				((TextView) certificate.findViewById(R.id.certificate_textview)).getText().toString());
	}

	@Test
	public void aWrongAnswerPlaysWrongAndStays() {
		TestYourKnowledge quiz = openQuiz();
		for (int id : ANSWERS) {
			TextView answer = quiz.findViewById(id);
			// Only the three wrong answers of the first question are clicked.
			if (!answer.getText().toString().equals(quiz.questions_vs_answers_array[0][1])) {
				answer.performClick();
				assertEquals(R.raw.wrong, shadowOf(quiz.mediaPlayer).getSourceResId());
			}
		}
		// Wrong answers must not advance the question, reveal next or start any screen.
		assertEquals(0, quiz.current_question_number);
		assertEquals(View.GONE, quiz.findViewById(R.id.go_to_next_question_button).getVisibility());
		assertEquals(null, shadowOf(quiz).getNextStartedActivity());
	}
}

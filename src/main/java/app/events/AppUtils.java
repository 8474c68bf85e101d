/*
 * Date helpers, a format check for codes, left padding and an incremental UTF-8 validator. The
 * date methods share two ISO-style patterns and try them in order through DateUtils2, stopping at
 * the first parse that succeeds. checkUtf8Partial checks one slice of a byte stream and returns a
 * packed int state, which the next call takes as its first argument so that a multi-byte sequence
 * can span slices. The incompleteStateFor overloads build that state.
 */
package app.events;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.dates.DateUtils2;
import app.support.ZeroDigitFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

public class AppUtils {
    public static final AppUtils instance = new AppUtils();
    public static final Continuation[] emptyArray = new Continuation[0];

    public AppUtils() {}

    public AppUtils(Object o) {}

    /**
     * Reformats a timestamp in either pattern as yyyy.MM.dd. It returns null when neither pattern
     * parses, because it has no ISO fallback, unlike parseIsoDate; toTimeOfDay works the same way
     * but keeps only HH:mm.
     */
    public static String toDottedDate(String date) {
		Iterable formats = CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"});
		DateUtils2 dateUtils = new DateUtils2();
		for (String format : (Iterable<String>) formats) {
			Date parsed = DateUtils2.parseDate(dateUtils, date, format, 4);
			if (parsed != null) {
				return DateUtils2.formatDate("yyyy.MM.dd", parsed);
			}
		}
		return null;
	}

    public static String toTimeOfDay(String date) {
		Iterable formats = CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"});
		DateUtils2 dateUtils = new DateUtils2();
		for (String format : (Iterable<String>) formats) {
			Date parsed = DateUtils2.parseDate(dateUtils, date, format, 4);
			if (parsed != null) {
				return DateUtils2.formatDate("HH:mm", parsed);
			}
		}
		return null;
	}
    
    /**
     * Returns true as soon as one pattern matches the whole string: ten digits, or 3-3-2-2 digit
     * groups joined by hyphens, as in 123-456-78-90. Eleven plain digits fail both patterns and
     * give false.
     */
    public static final boolean isValidCode(String str) {
		List patterns = CollectionsKt.listOf(new Regex[]{new Regex("^\\d{10}$"), new Regex("^\\d{3}-\\d{3}-\\d{2}-\\d{2}$")});
		ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(patterns, 10));
        Iterator iterator = patterns.iterator();

		while (true) {
			boolean hasNext = iterator.hasNext();
			boolean matched = false;
			if (!hasNext) {
				return matched;
			}

			Regex pattern = (Regex) iterator.next();
			matched = pattern.matches(str);
			if (matched) {
				break;
			}

			Object unit = Unit.INSTANCE;
			results.add(unit);
		}

		return true;
	}

	// Left-pads the string to 16 characters.
	public static final String padStartTo16(String str) {
		Intrinsics.checkNotNullParameter(str, "<this>");
		// For "abc", n is 13, so thirteen pieces come from ZeroDigitFunction, one per index in 0
		// until n, joined with no separator; limit -1 truncates nothing. Input of 16 or more
		// characters is returned unchanged.
		int n = 16 - str.length();
		String padded;
		if (n <= 0) {
			padded = str;
		} else {
			padded = CollectionsKt.joinToString(RangesKt.until(0, n), "", "", "", -1, "...", new ZeroDigitFunction()) + str;
		}

		return padded;
	}

	/**
	 * Returns the first non-null result in list order. An empty list goes straight to the
	 * ISO_OFFSET_DATE_TIME fallback, and any exception there yields null instead of a throw.
	 */
	public static final Date parseDate(String date, List formats) {
		Intrinsics.checkNotNullParameter(date, "<this>");
		Intrinsics.checkNotNullParameter(formats, "formats");
		DateUtils2 dateUtils = new DateUtils2();
		Iterator iterator = formats.iterator();
		while (iterator.hasNext()) {
			Date parsed = DateUtils2.parseDate(dateUtils, date, (String) iterator.next(), 4);
			if (parsed != null) {
				return parsed;
			}
		}
		// Falls back to ISO-8601 with an offset.
		Date parsed = null;
		try {
			parsed = Date.from(Instant.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(date)));
		} catch (Exception e) {}
		return parsed;
	}

	public static Date parseIsoDate(String date) {
		return parseDate(date, CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"}));
	}

	// Continues UTF-8 validation from a partial state: 0 when complete, -1 when malformed,
	// otherwise the state of an incomplete trailing sequence.
	public static int checkUtf8Partial(int state, int index, int limit, byte[] bytes) {
		int invalid = -1;
		// A nonzero state resumes a sequence that was cut at the end of the previous slice. Its
		// lead byte sits in the low byte, with the second and third bytes XORed in at shifts 8 and
		// 16.
		if (state != 0) {
			if (index >= limit) {
				return state;
			}
			byte first = (byte) state;
			int next;
			// Signed byte bounds: leads below -32 (0xE0) start two-byte forms and leads below -16
			// (0xF0) start three-byte forms. Leads under -62 (0xC2) would be overlong, and every
			// continuation byte must be at most -65 (0xBF).
			if (first < -32) {
				if (first < -62) {
					return -1;
				}
				next = index + 1;
				if (bytes[index] > -65) {
					return -1;
				}
			} else if (first < -16) {
				// A value of zero means only the lead was saved, because a lone negative lead
				// sign-extends and state >> 8 is -1. Otherwise this recovers the saved second
				// byte.
				byte second = (byte) ~(state >> 8);
				if (second == 0) {
					int afterSecond = index + 1;
					second = bytes[index];
					if (afterSecond >= limit) {
						return incompleteStateFor(first, second);
					}
					index = afterSecond;
				}
				// After 0xE0 the second byte must be at least 0xA0, which rules out overlong
				// forms. After 0xED it must be below 0xA0, which excludes surrogates.
				if (second > -65 || first == -32 && second < -96 || first == -19 && second >= -96) {
					return -1;
				}
				next = index + 1;
				if (bytes[index] > -65) {
					return -1;
				}
			} else {
				int second = (byte) ~(state >> 8);
				int third;
				if (second == 0) {
					int afterSecond = index + 1;
					second = bytes[index];
					if (afterSecond >= limit) {
						return incompleteStateFor(first, second);
					}
					index = afterSecond;
					third = 0;
				} else {
					// With only two bytes saved, the upper sign bits cancel in the XOR and this
					// gives 0, so the third byte is then read from the array.
					third = state >> 16;
				}
				if (third == 0) {
					int afterThird = index + 1;
					byte thirdByte = bytes[index];
					if (afterThird >= limit) {
						return first <= -12 && second <= -65 && thirdByte <= -65 ? second << 8 ^ first ^ thirdByte << 16 : invalid;
					}
					index = afterThird;
					third = thirdByte;
				}
				if (second > -65) {
					return -1;
				}
				second += 112;
				// Adding 112 and folding in the lead rejects second bytes that would give an
				// overlong four-byte form or a value past U+10FFFF.
				if (second + (first << 28) >> 30 != 0 || third > -65) {
					return -1;
				}
				next = index + 1;
				if (bytes[index] > -65) {
					return -1;
				}
			}
			index = next;
		}
		// Skips a run of ASCII quickly, since bytes with the sign bit clear need no checks.
		for (; index < limit && bytes[index] >= 0; index++) {}
		if (index < limit) {
			while (index < limit) {
				int next = index + 1;
				byte lead = bytes[index];
				if (lead < 0) {
					if (lead >= -32) {
						if (lead < -16) {
							// Both continuation bytes must lie before limit. Otherwise the tail is
							// packed into a state by the incompleteStateFor call below.
							if (next < limit - 1) {
								int thirdIndex = next + 1;
								byte second = bytes[next];
								if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
									index = thirdIndex + 1;
									if (bytes[thirdIndex] > -65) {
										return invalid;
									}
									continue;
								}
								return invalid;
							}
						} else if (next < limit - 2) {
							int thirdIndex = next + 1;
							int second = bytes[next];
							if (second <= -65) {
								second += 112;
								if (second + (lead << 28) >> 30 == 0) {
									int fourthIndex = thirdIndex + 1;
									if (bytes[thirdIndex] <= -65) {
										index = fourthIndex + 1;
										if (bytes[fourthIndex] > -65) {
											return invalid;
										}
										continue;
									}
									return invalid;
								}
							}
							return invalid;
						}
						return incompleteStateFor(bytes, next, limit);
					}
					// A two-byte lead at the very end becomes the returned state itself, for the
					// next call to finish.
					if (next >= limit) {
						return lead;
					}
					if (lead < -62) {
						return invalid;
					}
					index = next + 1;
					if (bytes[next] > -65) {
						return invalid;
					}
				} else {
					index = next;
				}
			}
		}
		return 0;
	}

	/**
	 * State for a sequence cut after its first two bytes: -1 when they can't start a valid one,
	 * else both bytes packed as checkUtf8Partial reads them back.
	 */
	private static int incompleteStateFor(int first, int second) {
		// Leads above -12 (0xF4), or a second byte that is not a continuation byte, can never
		// complete a valid sequence, so the result is -1.
		return first > -12 || second > -65 ? -1 : first ^ (second << 8);
	}

	/**
	 * State for a sequence whose lead byte is bytes[index - 1] and that runs past limit after 0, 1
	 * or 2 continuation bytes.
	 */
	private static int incompleteStateFor(byte[] bytes, int index, int limit) {
		int first = bytes[index - 1];
		switch (limit - index) {
			case 0:
				return first > -12 ? -1 : first;
			case 1:
				return incompleteStateFor(first, bytes[index]);
			case 2: {
				int second = bytes[index];
				int third = bytes[index + 1];
				return first > -12 || second > -65 || third > -65 ? -1 : first ^ (second << 8) ^ (third << 16);
			}
			default:
				// Callers get here only with fewer bytes left than the sequence needs, so more
				// than two remaining cannot occur.
				throw new AssertionError();
		}
	}
}

/*
 * Test helpers that compare objects by their JSON form, for use in assertions or as Mockito
 * argument matchers. Non-string values are serialized with Jackson through toJsonString, while
 * strings are taken as JSON text already. The two JSON texts are then compared strictly by
 * JSONAssert.
 */
package com.evdenor.mask;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.json.JSONException;
import org.mockito.hamcrest.MockitoHamcrest;
import org.skyscreamer.jsonassert.JSONAssert;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbstractTestBase {

    private static final Logger log = LoggerFactory.getLogger(AbstractTestBase.class);

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    protected static Object jsonEquals(Object expected) {
        // Wraps the matcher with MockitoHamcrest so it can be used inline as an argument when
        // stubbing or verifying a mock.
        return MockitoHamcrest.argThat(JsonMatch.create(expected));
    }

    protected static JsonMatch jsonMatch(Object expected) {
        return JsonMatch.create(expected);
    }

    /**
     * A new mapper is built on each call and formats dates as yyyy-MM-dd. On serialization failure
     * the error is logged and null is returned instead of throwing.
     */
    public static String toJsonString(Object obj) {

        ObjectMapper objectMapper = new ObjectMapper();

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

        objectMapper.setDateFormat(sdf);

        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        try {
            return objectMapper.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }

    protected static class JsonMatch extends BaseMatcher<Object>{

        private static final Logger log = LoggerFactory.getLogger(JsonMatch.class);

        private final Object left;

        private JsonMatch(Object left) {
            this.left = left;
        }

        public static JsonMatch create(Object left) {
            return new JsonMatch(left);
        }

        @Override
        public boolean matches(Object argument) {
            try {
                // Strings are passed through unchanged, so either side may be given as ready JSON
                // text; anything else is serialized first.
                String expected = left instanceof String ? (String) left : toJsonString(left);
                String actual = argument instanceof String ? (String) argument : toJsonString(argument);

                // A null argument or expected value makes getClass throw NullPointerException
                // here, and this block does not catch it.
                log.info(String.format("Asserting class argument %s matches expected class %s as json expected %s\n\nactual %s", argument.getClass(), left.getClass(), expected, actual));

                // Strict comparison; a mismatch raises an AssertionError carrying both representations
                JSONAssert.assertEquals(
                        String.format("\nJson representation:\nExpected: %s\n Actual: %s\n", expected, actual) +
                                String.format("\nObject representation:\nExpected: %s\n Actual: %s\n", left, argument) +
                                "\nDifferences:\n",
                        expected,actual, true);
                // Reached only when assertEquals did not throw; a mismatch escapes as an
                // AssertionError rather than returning false.
                return true;
            } catch (JSONException e) {
                // Only text that JSONAssert cannot parse as JSON ends here and counts as no match.
                log.error("Error attempting to match", e);
                return false;
            }
        }

        @Override
        public void describeTo(Description description) {
            description.appendText(toJsonString(left));
        }
    }

}

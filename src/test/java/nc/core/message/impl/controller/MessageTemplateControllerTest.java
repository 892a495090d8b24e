/*
 * Runs HTTP tests against the template endpoints of the Spring Boot app on a random port with the
 * PostgreSQL test database, plus one direct call to the TemplateHeaderLoader bean. Helpers post
 * single-template arrays to /template and read /template/list two rows at a time, filtered by
 * name. Each test uses a fresh random .ftl name, so rows from other tests in the shared database
 * never match its filter.
 */
package nc.core.message.impl.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nc.core.message.impl.configuration.TemplateHeaderLoader;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest( webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:postgresql://localhost:5432/message_service_test" )
class MessageTemplateControllerTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private TemplateHeaderLoader templateHeaderLoader;

    /**
     * Mutable so tests can add a uuid or replace the header; the header and description are
     * derived from the name, e.g. "header of x.ftl".
     */
    private static Map< String, Object > template( String name, String text ) {
        return new HashMap<>( Map.of( "name", name, "header", "header of " + name,
                "description", "about " + name, "template", text ) );
    }

    private JsonNode save( Map< String, Object > template ) {
        // The save endpoint takes and returns an array; only the first saved item is returned.
        return rest.postForObject( "/template", List.of( template ), JsonNode.class ).get( 0 );
    }

    private JsonNode list( String name, int page ) {
        // Pages start at 1 and hold 2 rows, so three matches split into 2 on page 1 and 1 on page
        // 2.
        return rest.postForObject( "/template/list", Map.of( "page", page, "pageSize", 2, "name", name ), JsonNode.class );
    }

    @Test
    void saveStoresAndSavingWithUuidUpdatesTheSameRow() {
        String name = UUID.randomUUID() + ".ftl";
        // A 5000-character body checks that the template text is stored and returned without
        // truncation.
        JsonNode saved = save( template( name, "x".repeat( 5000 ) ) );
        assertNotNull( saved.get( "uuid" ).textValue() );
        assertNotNull( saved.get( "createdDate" ).textValue() );
        assertEquals( 5000, saved.get( "template" ).textValue().length() );

        Map< String, Object > changed = template( name, "Hello ${name}" );
        // Sending the returned uuid makes the save update that row, so the name filter finds one
        // row with the new text and header.
        changed.put( "uuid", saved.get( "uuid" ).textValue() );
        changed.put( "header", "new header" );
        save( changed );

        JsonNode page = list( name, 1 );
        assertEquals( 1, page.get( "totalCount" ).asLong() );
        assertEquals( "Hello ${name}", page.get( "list" ).get( 0 ).get( "template" ).textValue() );
        assertEquals( "new header", page.get( "list" ).get( 0 ).get( "header" ).textValue() );
    }

    @Test
    void listFiltersByNameAndPagesOrderedByUuid() {
        String name = UUID.randomUUID() + ".ftl";
        for ( int i = 0; i < 3; i++ ) {
            save( template( name, "text " + i ) );
        }
        // A template under another random name must stay out of the filtered counts below.
        save( template( UUID.randomUUID() + ".ftl", "other" ) );

        JsonNode first = list( name, 1 );
        JsonNode second = list( name, 2 );
        assertEquals( 3, first.get( "totalCount" ).asLong() );
        assertEquals( 3, second.get( "totalCount" ).asLong() );
        assertEquals( 2, first.get( "list" ).size() );
        assertEquals( 1, second.get( "list" ).size() );
        String a = first.get( "list" ).get( 0 ).get( "uuid" ).textValue();
        String b = first.get( "list" ).get( 1 ).get( "uuid" ).textValue();
        String c = second.get( "list" ).get( 0 ).get( "uuid" ).textValue();
        // The uuids must rise in string order across both pages, showing that the list is sorted
        // by uuid and that paging continues that order.
        assertTrue( a.compareTo( b ) < 0 && b.compareTo( c ) < 0 );
    }

    @Test
    void getAndDeleteByUuid() {
        String name = UUID.randomUUID() + ".ftl";
        String uuid = save( template( name, "text" ) ).get( "uuid" ).textValue();
        assertEquals( name, rest.getForObject( "/template/" + uuid, JsonNode.class ).get( "name" ).textValue() );

        rest.delete( "/template/" + uuid );
        // After delete, GET answers with no body, which getForObject maps to null, and the name
        // filter counts 0.
        assertNull( rest.getForObject( "/template/" + uuid, JsonNode.class ) );
        assertEquals( 0, list( name, 1 ).get( "totalCount" ).asLong() );
    }

    @Test
    void headerLoaderAnswersTheStoredHeader() {
        String name = UUID.randomUUID() + ".ftl";
        save( template( name, "text" ) );
        // The header is looked up by the full stored name, .ftl included, and matches the header
        // saved with that template.
        assertEquals( "header of " + name, templateHeaderLoader.getHeader( name ) );
    }
}

/*
 * Runs end-to-end HTTP tests against the message endpoints of a Spring Boot app started on a
 * random port with a PostgreSQL test database. Before the context starts, a separate Java process
 * that answers user-group membership is launched from stubs/UserServiceStub.java, and its URL is
 * injected as user-service.url, so group sends resolve against a known CSV. Helpers build requests
 * that carry the user UUID header, send messages, page through one user's list and extract
 * subjects. Each test uses fresh random receiver UUIDs, so rows left by other tests in the shared
 * database stay outside its results.
 */
package nc.core.message.impl.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import nc.core.message.util.enums.TemplateEnum;
import nc.core.util.configs.AuthenticationToken;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * RANDOM_PORT starts a real servlet container that TestRestTemplate reaches with relative paths;
 * the datasource URL needs a reachable local PostgreSQL database with that name.
 */
@SpringBootTest( webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:postgresql://localhost:5432/message_service_test" )
class MessageControllerTest {

    /**
     * Random per test run but static, so the membership file written at startup and the group test
     * refer to the same UUIDs.
     */
    private static final UUID GROUP_1 = UUID.randomUUID(), GROUP_2 = UUID.randomUUID();

    private static final UUID MEMBER_A = UUID.randomUUID(), MEMBER_B = UUID.randomUUID(), MEMBER_C = UUID.randomUUID();

    private static Process userService;

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @DynamicPropertySource
    static void startUserService( DynamicPropertyRegistry registry ) throws Exception {
        Path groups = Files.createTempFile( "user-groups", ".csv" );
        // One groupUuid,userUuid line per membership, the format the stub filters on: GROUP_1
        // holds A and B, GROUP_2 holds B and C, so B belongs to both.
        Files.write( groups, List.of( GROUP_1 + "," + MEMBER_A, GROUP_1 + "," + MEMBER_B,
                GROUP_2 + "," + MEMBER_B, GROUP_2 + "," + MEMBER_C ) );
        int port;
        // Binding port 0 makes the OS pick a free port; the socket closes at the end of the try
        // block so the stub can bind that port.
        try ( ServerSocket socket = new ServerSocket( 0 ) ) {
            port = socket.getLocalPort();
        }
        // Runs the stub in single-file source mode with the current JVM's java binary; the
        // relative path resolves only when the working directory is the project root.
        userService = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java",
                "stubs/UserServiceStub.java", String.valueOf( port ), groups.toString() ).start();
        // Blocks until the stub prints its first line, which it does only after server.start(), so
        // no request reaches it before it listens.
        new BufferedReader( new InputStreamReader( userService.getInputStream() ) ).readLine();
        registry.add( "user-service.url", () -> "http://localhost:" + port );
    }

    @AfterAll
    static void stopUserService() {
        // Kills the stub process so it does not outlive the test JVM.
        userService.destroy();
    }

    /**
     * Every request goes through here; String.valueOf turns a null user into the header text
     * "null", which the send helpers pass.
     */
    private ResponseEntity< JsonNode > call( HttpMethod method, String path, UUID user, Object body ) {
        HttpHeaders headers = new HttpHeaders();
        headers.set( AuthenticationToken.USER_UUID_HEADER, String.valueOf( user ) );
        // TestRestTemplate does not throw on 4xx or 5xx, so error bodies are parsed as JsonNode
        // too, which refusal depends on.
        return rest.exchange( path, method, new HttpEntity<>( body, headers ), JsonNode.class );
    }

    /**
     * Wrapped in a HashMap because Map.of is immutable and the group test adds userGroupUuidList.
     * Example: plain("Hi", u) gives subject Hi, body "body of Hi", receivers [u].
     */
    private static Map< String, Object > plain( String subject, UUID... receivers ) {
        return new HashMap<>( Map.of( "subject", subject, "body", "body of " + subject, "receiverUuidList", List.of( receivers ) ) );
    }

    private JsonNode send( Map< String, Object > request ) {
        // Returns the array of stored messages, one element per receiver.
        return call( HttpMethod.POST, "/message/send", null, request ).getBody();
    }

    private JsonNode list( UUID user, Map< String, Object > filter ) {
        // Copies the filter so defaults can be added; putIfAbsent keeps the caller's values, e.g.
        // {pageSize: 2} becomes page 1, pageSize 2.
        Map< String, Object > paged = new HashMap<>( filter );
        paged.putIfAbsent( "page", 1 );
        paged.putIfAbsent( "pageSize", 10 );
        return call( HttpMethod.POST, "/message/list", user, paged ).getBody();
    }

    private static List< String > subjects( JsonNode list ) {
        List< String > subjects = new ArrayList<>();
        // Each message's subject is an array of locale/value entries; only the first entry's value
        // is collected.
        list.get( "list" ).forEach( message -> subjects.add( message.get( "subject" ).get( 0 ).get( "value" ).textValue() ) );
        return subjects;
    }

    private String refusal( String path, Object body ) {
        // Posts as a fresh random user, asserts an error status and returns the error body's
        // message text for substring checks.
        ResponseEntity< JsonNode > response = call( HttpMethod.POST, path, UUID.randomUUID(), body );
        assertTrue( response.getStatusCode().isError() );
        return response.getBody().get( "message" ).textValue();
    }

    @Test
    void sendPlainMessageStoresItUnreadForEachReceiver() {
        UUID user = UUID.randomUUID();
        JsonNode sent = send( plain( "Hello", user ) );
        assertEquals( 1, sent.size() );
        assertEquals( "en_US", sent.get( 0 ).get( "subject" ).get( 0 ).get( "locale" ).textValue() );
        assertEquals( "body of Hello", sent.get( 0 ).get( "text" ).get( 0 ).get( "value" ).textValue() );
        assertFalse( sent.get( 0 ).get( "read" ).booleanValue() );
        assertEquals( List.of( "Hello" ), subjects( list( user, Map.of() ) ) );

        // A request with a subject but no body must be refused with this validation message.
        assertTrue( refusal( "/message/send", Map.of( "subject", "no body" ) ).contains( "subject and body cannot be null" ) );
    }

    @Test
    void sendMessageListStoresEachRequestForItsOwnReceivers() {
        UUID first = UUID.randomUUID(), second = UUID.randomUUID();
        // /message/send/list takes an array of send requests; each one reaches only its own
        // receivers, so first sees One and second sees Two.
        call( HttpMethod.POST, "/message/send/list", null, List.of( plain( "One", first ), plain( "Two", second ) ) );
        assertEquals( List.of( "One" ), subjects( list( first, Map.of() ) ) );
        assertEquals( List.of( "Two" ), subjects( list( second, Map.of() ) ) );
    }

    @Test
    void listShowsOnlyTheUsersMessagesNewestFirstByPageAndFilter() throws Exception {
        UUID user = UUID.randomUUID();
        List< JsonNode > sent = new ArrayList<>();
        for ( String subject : List.of( "Alpha news", "Beta", "more ALPHA" ) ) {
            sent.add( send( plain( subject, user ) ).get( 0 ) );
            // The 5 ms pause keeps the dateReceived values apart, so newest-first order and the
            // date-range check are deterministic.
            Thread.sleep( 5 );
        }
        // Sent to another user with a matching subject, so the alpha count below proves that list
        // filters by the caller.
        send( plain( "Alpha for another", UUID.randomUUID() ) );

        // Newest first: page 1 of size 2 holds more ALPHA and Beta, page 2 holds Alpha news, and
        // totalCount reports all 3 matches, not the page size.
        JsonNode page = list( user, Map.of( "pageSize", 2 ) );
        assertEquals( 3, page.get( "totalCount" ).asLong() );
        assertEquals( List.of( "more ALPHA", "Beta" ), subjects( page ) );
        assertEquals( List.of( "Alpha news" ), subjects( list( user, Map.of( "page", 2, "pageSize", 2 ) ) ) );

        // The subject filter matches case-insensitively: alpha hits Alpha news and more ALPHA for
        // a count of 2, and pageSize 1 keeps only the newest.
        JsonNode alpha = list( user, Map.of( "subject", "alpha", "pageSize", 1 ) );
        assertEquals( 2, alpha.get( "totalCount" ).asLong() );
        assertEquals( List.of( "more ALPHA" ), subjects( alpha ) );

        // The range runs from the first send's dateReceived to the third's and must return only
        // Beta, so both bounds are treated as exclusive.
        assertEquals( List.of( "Beta" ), subjects( list( user, Map.of(
                "dateReceivedFrom", sent.get( 0 ).get( "dateReceived" ).textValue(),
                "dateReceivedTo", sent.get( 2 ).get( "dateReceived" ).textValue() ) ) ) );

        // Marks Beta read; the read filter then splits the list into Beta and the two unread
        // messages, newest first.
        call( HttpMethod.POST, "/message/read", user, List.of( sent.get( 1 ).get( "uuid" ).textValue() ) );
        assertEquals( List.of( "Beta" ), subjects( list( user, Map.of( "read", true ) ) ) );
        assertEquals( List.of( "more ALPHA", "Alpha news" ), subjects( list( user, Map.of( "read", false ) ) ) );
    }

    @Test
    void readLowersTheUnreadCountAndSkipsUnknownUuids() {
        UUID user = UUID.randomUUID();
        String uuid = send( plain( "First", user ) ).get( 0 ).get( "uuid" ).textValue();
        send( plain( "Second", user ) );
        assertEquals( 2, call( HttpMethod.GET, "/message/unread/count", user, null ).getBody().asInt() );

        // One UUID is known and one is random; the unknown one is skipped without failing the
        // call, so the unread count drops from 2 to 1.
        call( HttpMethod.POST, "/message/read", user, List.of( uuid, UUID.randomUUID() ) );
        assertEquals( 1, call( HttpMethod.GET, "/message/unread/count", user, null ).getBody().asInt() );
        assertTrue( call( HttpMethod.GET, "/message/" + uuid, user, null ).getBody().get( "read" ).booleanValue() );
    }

    @Test
    void getAndDeleteRefuseUnknownUuids() {
        UUID user = UUID.randomUUID();
        String uuid = send( plain( "Kept", user ) ).get( 0 ).get( "uuid" ).textValue();
        UUID unknown = UUID.randomUUID();
        assertEquals( "Kept", subjects( list( user, Map.of() ) ).get( 0 ) );
        // A GET for an unknown UUID answers with an error body whose message names that UUID.
        assertTrue( call( HttpMethod.GET, "/message/" + unknown, user, null ).getBody()
                .get( "message" ).textValue().contains( "Message " + unknown + " not found" ) );

        // A delete whose list includes an unknown UUID is refused, and the next line shows the
        // known message was not deleted either.
        assertTrue( refusal( "/message/delete", Map.of( "uuidList", List.of( uuid, unknown ) ) ).contains( "Message not found" ) );
        assertEquals( "Kept", call( HttpMethod.GET, "/message/" + uuid, user, null ).getBody().get( "subject" ).get( 0 ).get( "value" ).textValue() );

        call( HttpMethod.POST, "/message/delete", user, Map.of( "uuidList", List.of( uuid ) ) );
        // Deleting only the known UUID as its owner leaves the user with no messages.
        assertEquals( 0, list( user, Map.of() ).get( "totalCount" ).asLong() );
    }

    @Test
    void sendToGroupsReachesEachMemberOnce() {
        UUID direct = UUID.randomUUID();
        Map< String, Object > request = plain( "Groups", direct, MEMBER_A );
        // Receivers are direct and A, plus GROUP_1 (A, B), GROUP_2 (B, C) and an unknown group
        // with no members; A and B repeat but count once, giving 4 stored messages and one copy
        // for each receiver.
        request.put( "userGroupUuidList", List.of( GROUP_1, GROUP_2, UUID.randomUUID() ) );
        assertEquals( 4, send( request ).size() );
        for ( UUID receiver : Set.of( direct, MEMBER_A, MEMBER_B, MEMBER_C ) ) {
            assertEquals( List.of( "Groups" ), subjects( list( receiver, Map.of() ) ) );
        }
    }

    @Test
    void templateMessageRendersTheStoredTemplateWithTheParams() {
        // Removes any earlier welcome.ftl row through JDBC so the POST below stores exactly one
        // template with that name.
        jdbcTemplate.update( "delete from message_template where name = ?", "welcome.ftl" );
        rest.postForObject( "/template", List.of( Map.of( "name", "welcome.ftl", "template", "Hi ${name}, welcome!" ) ), JsonNode.class );
        UUID user = UUID.randomUUID();
        Map< String, Object > params = Map.of( "name", "Ann" );

        // Template sends carry templateName, without .ftl, and params instead of subject and body;
        // with name=Ann, ${name} renders as "Hi Ann, welcome!" and the subject comes from
        // TemplateEnum.WELCOME.
        JsonNode sent = send( Map.of( "templateName", "welcome", "params", params, "receiverUuidList", List.of( user ) ) ).get( 0 );
        assertEquals( "Hi " + params.get( "name" ) + ", welcome!", sent.get( "text" ).get( 0 ).get( "value" ).textValue() );
        assertEquals( TemplateEnum.WELCOME.getSubject().get( 0 ).getValue(), sent.get( "subject" ).get( 0 ).get( "value" ).textValue() );

        // A templateName without params must be refused.
        assertTrue( refusal( "/message/send", Map.of( "templateName", "welcome" ) ).contains( "template and params cannot be null" ) );
    }
}

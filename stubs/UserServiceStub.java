// Stand-in for the user service, a separate program that is not part of this project.
// It answers the one call that UserFeignService makes, POST /user/list, with the members of the user group
// that the filter names, read from a data file of "groupUuid,userUuid" lines; an unknown group has no users.
// Start: java stubs/UserServiceStub.java [port, 8081] [data file, stubs/user-groups.csv]

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class UserServiceStub {

    private static final Pattern UUID_FIELD = Pattern.compile( "\"uuid\"\\s*:\\s*\"([^\"]+)\"" );

    public static void main( String[] args ) throws IOException {
        int port = args.length > 0 ? Integer.parseInt( args[0] ) : 8081;
        Path data = Path.of( args.length > 1 ? args[1] : "stubs/user-groups.csv" );
        HttpServer server = HttpServer.create( new InetSocketAddress( "localhost", port ), 0 );
        server.createContext( "/user/list", exchange -> {
            Matcher groupUuid = UUID_FIELD.matcher( new String( exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8 ) );
            String group = groupUuid.find() ? groupUuid.group( 1 ) : "";
            String users = Files.readAllLines( data ).stream()
                    .map( line -> line.split( "," ) )
                    .filter( member -> member.length == 2 && member[0].trim().equals( group ) )
                    .map( member -> "{\"uuid\":\"" + member[1].trim() + "\"}" )
                    .collect( Collectors.joining( "," ) );
            byte[] answer = ( "{\"userDetailsList\":[" + users + "]}" ).getBytes( StandardCharsets.UTF_8 );
            exchange.getResponseHeaders().set( "Content-Type", "application/json" );
            exchange.sendResponseHeaders( 200, answer.length );
            exchange.getResponseBody().write( answer );
            exchange.close();
        } );
        server.start();
        System.out.println( "User service stand-in answering on port " + port + " from " + data );
    }
}

/*
 * Starts the message service as a Spring Boot application with Feign clients turned on, after
 * running the logging setup.
 */
package nc;

import nc.core.systemutil.configs.log.LogConfig;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableFeignClients
public class MessageServiceApplication {

    public static void main(String[] args) {
        // This runs before SpringApplication.run, so its logging setup is already in place while
        // the Spring context starts.
        LogConfig.configure();
        SpringApplication.run(MessageServiceApplication.class, args);
    }
}

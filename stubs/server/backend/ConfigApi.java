/* Part of the backend stand-in (see StubServer): the app's configuration and module lists. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;


final class ConfigApi implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        // H5_BASE: the configuration read at start-up (doInit and appInit)
        server.route("/zhjf/app_menu/2/2.0.0/appConfig.json", req -> Json.data("appConfig.json", req.server));
        // BASE_URL: the same configuration, or the module list of one group, or all groups
        server.route("/appinit/mobileConfig.do", this::mobileConfig);
    }

    private Object mobileConfig(Req req) throws IOException {
        String group = req.param("MODULE_GROUP");
        if (req.param("MODULE_MANY") != null) {
            return Json.data("moreModules.json", req.server);
        }
        if (group == null) {
            return Json.data("appConfig.json", req.server);
        }
        JsonObject groups = Json.data("modules.json", req.server).getAsJsonObject();
        // an area may keep its groups in its own data file, <area>-modules.json
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Json.dataDir(), "*-modules.json")) {
            for (Path file : files) {
                Json.data(file.getFileName().toString(), req.server).getAsJsonObject().entrySet()
                        .forEach(entry -> groups.add(entry.getKey(), entry.getValue()));
            }
        }
        JsonElement list = groups.has(group) ? groups.get(group) : new JsonArray();
        for (JsonElement module : list.getAsJsonArray()) {
            module.getAsJsonObject().addProperty("MODULE_GROUP", group);
        }
        return Json.map("result", "01", "listconfig", list);
    }
}

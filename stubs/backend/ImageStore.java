// Stand-in for the game image backend's data (the real backend can't be had): users, games and
// images held in memory, seeded from a JSON data file, and the answer of each endpoint of
// ImageService and UserImageService computed from that data, the request and the caller's ucid.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ImageStore {
    /** Audit states: 1 verifying (seen only by its author), 2 verified, 3 another public state. */
    static final int VERIFYING = 1;
    static final int LIKE = 1;
    static final int UNLIKE = 3;
    /** Images shown in one group of a user's summary: the six tiles of the app's picture panel. */
    static final int GROUP_IMAGES = 6;

    /** An answer state other than success: the code and message go into NGState. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Game> games = new ArrayList<>();
        List<Image> images = new ArrayList<>();
    }

    static final class User {
        long ucid;
        String nickname;
        String avatar;
        long rtid;
        int gender;
        List<Equipment> equipments = new ArrayList<>();
    }

    static final class Equipment {
        long id;
        String name;
        String description;
        String styleImgUrl;
        int styleType;
        int type;
    }

    static final class Game {
        int gameId;
        String name;
    }

    static final class Image {
        String imageId;
        int gameId;
        long ucid;
        /** A file name under the data file's images/ folder or of an upload, or an absolute URL. */
        String file;
        int width;
        int height;
        String description;
        long createTime;
        int auditStatus;
        /** The ucids that like the image (seed only). */
        List<Long> likes = new ArrayList<>();
        /** Each user's last like type: 1 like, 3 unlike. */
        transient Map<Long, Integer> attitudes = new HashMap<>();
    }

    /** The request's data: every request shape of the two services in one. */
    static final class Data {
        Long ucid;
        Integer gameId;
        String imageId;
        Integer likeType;
        List<Integer> types;
        List<NewImage> imageList;
        Page page;
    }

    static final class Page {
        int page;
        int size;
    }

    static final class NewImage {
        String url;
        String description;
        Integer width;
        Integer height;
    }

    private static final Comparator<Image> NEWEST_FIRST = (a, b) -> Long.compare(b.createTime, a.createTime);

    private final Map<Long, User> users = new HashMap<>();
    private final Map<Integer, Game> games = new HashMap<>();
    private final List<Image> images = new ArrayList<>();
    private final String filesUrl;
    private int lastId;

    ImageStore(Seed seed, String baseUrl) {
        this.filesUrl = baseUrl + "files/";
        for (User user : seed.users) {
            users.put(user.ucid, user);
        }
        for (Game game : seed.games) {
            games.put(game.gameId, game);
        }
        for (Image image : seed.images) {
            for (Long ucid : image.likes) {
                image.attitudes.put(ucid, LIKE);
            }
            images.add(image);
        }
    }

    /** The answer's data of an endpoint ("noah_game_biz.game.image.list", ...), null for none. */
    Object answer(String endpoint, Data data, long caller) {
        switch (endpoint) {
            case "noah_game_biz.game.image.list":
                return list(data, caller);
            case "noah_game_biz.game.image.getDetail":
                return detail(data, caller);
            case "noah_game_biz.game.image.like":
                like(data, caller);
                return null;
            case "noah_game_biz.game.image.add":
                add(data, caller);
                return null;
            case "noah_game_biz.game.image.delete":
                delete(data, caller);
                return null;
            case "noah_game_biz.userImage.getImageCount":
                return imageCount(data, caller);
            case "noah_game_biz.userImage.getUserImageSummaryList":
                return summaryList(data, caller);
            case "noah_game_biz.userImage.getUserImageList":
                return userImageList(data, caller);
            default:
                throw new Failure(404, "unknown endpoint " + endpoint);
        }
    }

    private Object list(Data data, long caller) {
        List<Object> items = new ArrayList<>();
        for (Image image : page(select(i -> data.gameId != null && i.gameId == data.gameId && visible(i, caller)), data.page)) {
            items.add(obj("imageId", image.imageId, "ucid", image.ucid, "originalUrl", url(image.file),
                    "waterMarkUrl", url(image.file), "width", image.width, "height", image.height));
        }
        return obj("gameId", data.gameId, "images", items);
    }

    private Object detail(Data data, long caller) {
        Image image = find(data.imageId, caller);
        User user = users.get(image.ucid);
        Map<String, Object> summary = obj("ucid", image.ucid);
        List<Object> equipments = new ArrayList<>();
        if (user != null) {
            summary.putAll(obj("nickName", user.nickname, "avatar", url(user.avatar), "rtid", user.rtid, "gender", user.gender));
            for (Equipment e : user.equipments) {
                equipments.add(obj("id", e.id, "name", e.name, "description", e.description,
                        "styleImgUrl", url(e.styleImgUrl), "styleType", e.styleType, "type", e.type));
            }
        }
        int likeCount = Collections.frequency(image.attitudes.values(), LIKE);
        Integer userOption = image.attitudes.get(caller);
        return obj("imageId", image.imageId, "originalUrl", url(image.file), "waterMarkUrl", url(image.file),
                "description", image.description, "createTime", image.createTime, "likeCount", likeCount,
                "userOption", userOption == null ? 0 : userOption,
                "userInfo", obj("summary", summary, "equipments", equipments));
    }

    private void like(Data data, long caller) {
        signedIn(caller);
        Image image = find(data.imageId, caller);
        if (data.likeType == null || (data.likeType != LIKE && data.likeType != UNLIKE)) {
            throw new Failure(400, "likeType must be 1 (like) or 3 (unlike)");
        }
        image.attitudes.put(caller, data.likeType);
    }

    private void add(Data data, long caller) {
        signedIn(caller);
        if (data.gameId == null || !games.containsKey(data.gameId)) {
            throw new Failure(404, "游戏不存在");
        }
        if (data.imageList == null || data.imageList.isEmpty()) {
            throw new Failure(400, "没有图片");
        }
        long now = System.currentTimeMillis();
        for (NewImage item : data.imageList) {
            if (item.url == null || item.url.isEmpty()) {
                throw new Failure(400, "图片链接为空");
            }
        }
        for (NewImage item : data.imageList) {
            Image image = new Image();
            do {
                image.imageId = "i" + (++lastId);
            } while (select(i -> i.imageId.equals(image.imageId)).size() > 0);
            image.gameId = data.gameId;
            image.ucid = caller;
            image.file = item.url.startsWith(filesUrl) ? item.url.substring(filesUrl.length()) : item.url;
            image.width = item.width == null ? 0 : item.width;
            image.height = item.height == null ? 0 : item.height;
            image.description = item.description;
            image.createTime = now;
            image.auditStatus = VERIFYING;
            images.add(image);
        }
    }

    private void delete(Data data, long caller) {
        Image image = find(data.imageId, caller);
        if (image.ucid != caller) {
            throw new Failure(403, "只能删除自己的图片");
        }
        images.remove(image);
    }

    private Object imageCount(Data data, long caller) {
        long ucid = data.ucid == null ? caller : data.ucid;
        List<Integer> types = data.types == null ? new ArrayList<>() : data.types;
        return obj("userImageCount", select(i -> i.ucid == ucid && types.contains(i.auditStatus) && visible(i, caller)).size());
    }

    private Object summaryList(Data data, long caller) {
        long ucid = data.ucid == null ? caller : data.ucid;
        // newest first, so the groups come in the order of their latest image
        Map<Integer, List<Image>> byGame = new LinkedHashMap<>();
        for (Image image : select(i -> i.ucid == ucid && visible(i, caller))) {
            byGame.computeIfAbsent(image.gameId, k -> new ArrayList<>()).add(image);
        }
        List<Object> groups = new ArrayList<>();
        for (List<Image> group : page(new ArrayList<>(byGame.values()), data.page)) {
            Game game = games.get(group.get(0).gameId);
            List<Object> items = new ArrayList<>();
            for (Image image : group.subList(0, Math.min(GROUP_IMAGES, group.size()))) {
                items.add(userImage(image));
            }
            groups.add(obj("gameId", group.get(0).gameId, "gameName", game == null ? null : game.name,
                    "imageCount", group.size(), "images", items,
                    "latestCreateTime", group.get(0).createTime,
                    "earliestCreateTime", group.get(group.size() - 1).createTime));
        }
        return obj("userImageSummaryList", groups);
    }

    private Object userImageList(Data data, long caller) {
        long ucid = data.ucid == null ? caller : data.ucid;
        List<Object> items = new ArrayList<>();
        for (Image image : page(select(i -> i.ucid == ucid && (data.gameId == null || i.gameId == data.gameId)
                && visible(i, caller)), data.page)) {
            Map<String, Object> item = userImage(image);
            item.put("thumbnail", url(image.file));
            items.add(item);
        }
        return obj("images", items);
    }

    private Map<String, Object> userImage(Image image) {
        return obj("imageId", image.imageId, "gameId", image.gameId, "ucid", image.ucid,
                "originalUrl", url(image.file), "waterMarkUrl", url(image.file), "width", image.width,
                "height", image.height, "description", image.description, "createTime", image.createTime,
                "auditStatus", image.auditStatus);
    }

    /** An image still verifying is seen only by its author. */
    private static boolean visible(Image image, long caller) {
        return image.auditStatus != VERIFYING || image.ucid == caller;
    }

    private static void signedIn(long caller) {
        if (caller <= 0) {
            throw new Failure(401, "请先登录");
        }
    }

    private Image find(String imageId, long caller) {
        List<Image> found = select(i -> i.imageId.equals(imageId) && visible(i, caller));
        if (found.isEmpty()) {
            throw new Failure(404, "图片不存在");
        }
        return found.get(0);
    }

    /** The matching images, newest first. */
    private List<Image> select(Predicate<Image> test) {
        List<Image> found = new ArrayList<>();
        for (Image image : images) {
            if (test.test(image)) {
                found.add(image);
            }
        }
        found.sort(NEWEST_FIRST);
        return found;
    }

    /** The asked page (from 1) of a list; empty past its end. */
    private static <T> List<T> page(List<T> list, Page page) {
        int size = page == null ? 0 : page.size;
        int from = page == null ? 0 : (Math.max(page.page, 1) - 1) * size;
        return size <= 0 || from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(from + size, list.size()));
    }

    private String url(String file) {
        return file == null || file.contains("://") ? file : filesUrl + file;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
